/*
 * Shows one picture full screen with its matching text, picked by the imageId argument, and
 * animates it in with a shared-element move transition. The caller supplies imageId and
 * transitionName. Tapping the image, or a back press routed here by ImagesActivity, calls pop. pop
 * removes this fragment and reattaches the grid fragment held by ImagesActivity, using the same
 * transition name so the image animates back.
 */
package com.valtenia.secrets

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

class FullscreenFragment : Fragment() {
    private var transitionName: String? = null
    private var transitionTVName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition =
            TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(
            R.layout.fragment_full_screen_image,
            container,
            false
        )
        // imageId defaults to 0 when absent, and the arguments must be set or the !! throws. The
        // index must fall within ImageAdapter.pics, which has ten entries, or the lookup below
        // throws.
        val imgIdx = arguments!!.getInt("imageId", 0)
        transitionName = arguments?.getString("transitionName", "")
        // Giving this view the same transition name as the tapped grid image lets the
        // shared-element transition pair the two views.
        v.findViewById<ImageView>(R.id.fullscreen_iv).transitionName = transitionName
        v.findViewById<ImageView>(R.id.fullscreen_iv)
            .setImageResource(ImageAdapter.pics[imgIdx])

        v.findViewById<ImageView>(R.id.fullscreen_iv).setOnClickListener {
            pop()
        }
        // Indexes 0 through 9 map to myth_1 through myth_10, so imgIdx 2 shows myth_3. Any other
        // index leaves the text view as inflated.
        when (imgIdx) {
            0 -> v.findViewById<TextView>(R.id.mythTV).text =
                resources.getText(R.string.myth_1)
            1 -> v.findViewById<TextView>(R.id.mythTV).text =
                resources.getText(R.string.myth_2)
            2 -> v.findViewById<TextView>(R.id.mythTV).text =
                resources.getText(R.string.myth_3)
            3 -> v.findViewById<TextView>(R.id.mythTV).text =
                resources.getText(R.string.myth_4)
            4 -> v.findViewById<TextView>(R.id.mythTV).text =
                resources.getText(R.string.myth_5)
            5 -> v.findViewById<TextView>(R.id.mythTV).text =
                resources.getText(R.string.myth_6)
            6 -> v.findViewById<TextView>(R.id.mythTV).text =
                resources.getText(R.string.myth_7)
            7 -> v.findViewById<TextView>(R.id.mythTV).text =
                resources.getText(R.string.myth_8)
            8 -> v.findViewById<TextView>(R.id.mythTV).text =
                resources.getText(R.string.myth_9)
            9 -> v.findViewById<TextView>(R.id.mythTV).text =
                resources.getText(R.string.myth_10)
        }
        return v
    }

    /**
     * Throws NullPointerException if the view or transitionName is missing, and fails the cast
     * unless the host is ImagesActivity. When fragmentManager is null, nothing happens.
     */
    fun pop() {
        fragmentManager?.beginTransaction()
            ?.addSharedElement(
                view?.findViewById<ImageView>(R.id.fullscreen_iv) ?: throw NullPointerException(),
                transitionName ?: throw NullPointerException()
            )
            ?.remove(this)
            ?.attach((context as ImagesActivity).gridFragment)
            ?.commit()
    }
}
