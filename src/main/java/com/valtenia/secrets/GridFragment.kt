/*
 * Shows the ImageAdapter pictures in a list. Each tap goes to the host when the host implements
 * GridOnItemClickListener, passing the position and the tapped row view so the host can run a
 * shared-element transition.
 */
package com.valtenia.secrets

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.fragment.app.Fragment

class GridFragment : Fragment() {

    interface GridOnItemClickListener {
        fun onGridItemClick(pos: Int, sharedView: View)
    }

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
        val v = inflater.inflate(R.layout.fragment_grid_layout, container, false)
        v.findViewById<ListView>(R.id.imagesgrid).adapter = ImageAdapter(requireContext())
        // Taps are ignored when the context does not implement the listener.
        v.findViewById<ListView>(R.id.imagesgrid).setOnItemClickListener { _, view, i, _ ->
            if (context is GridOnItemClickListener)
                (context as GridOnItemClickListener).onGridItemClick(i, view)
        }
        return v
    }
}
