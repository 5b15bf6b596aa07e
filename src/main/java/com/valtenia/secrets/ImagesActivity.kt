/*
 * Hosts the picture grid and swaps it for a full-screen view on tap. onCreate places a
 * GridFragment and keeps the reference that FullscreenFragment later reattaches. onGridItemClick
 * passes the position and transition names as arguments, detaches the grid and adds the
 * full-screen fragment. A back press pops that fragment first.
 */
package com.valtenia.secrets

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

class ImagesActivity : FragmentActivity(), GridFragment.GridOnItemClickListener {
    lateinit var fullscreenFragment: FullscreenFragment
    lateinit var gridFragment: GridFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_images)

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_placeholder, GridFragment()
                .also { gridFragment = it })
            .commit()
    }

    override fun onGridItemClick(pos: Int, sharedView: View) {
        fullscreenFragment = FullscreenFragment()
        val args = Bundle()
        args.putInt("imageId", pos)
        // For pos 4 this gives iv_transition_name_4, matching the name ImageAdapter gave that
        // row's image.
        val transitionIVName = "iv_transition_name_$pos"
        val transitionTVName = "tv_transition_name_$pos"
        args.putString("transitionName", transitionIVName)
        args.putString("transitionTVName", transitionTVName)
        fullscreenFragment.arguments = args
        supportFragmentManager.beginTransaction()
            .addSharedElement(sharedView.findViewById<ImageView>(R.id.list_item_iv),
                transitionIVName)
            .detach(gridFragment)
            .add(R.id.fragment_placeholder, fullscreenFragment)
            .commit()
    }

    override fun onBackPressed() {
        // isInitialized guards the lateinit field, which stays unset until the first tap.
        if (this::fullscreenFragment.isInitialized && fullscreenFragment.isAdded)
            fullscreenFragment.pop()
        else
        super.onBackPressed()
    }
}
