/*
 * Backs the picture list with a fixed array of ten drawable ids. Each row shows one picture and
 * gets a transition name built from its position.
 */
package com.valtenia.secrets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

class ImageAdapter(val context: Context): BaseAdapter() {

companion object {
    /**
     * FullscreenFragment indexes this array by the same position, so the order here decides which
     * picture goes with which text.
     */
    val pics = arrayOf(R.drawable.pic_1,
        R.drawable.pic_2,
        R.drawable.pic_3,
        R.drawable.pic_4,
        R.drawable.pic_5,
        R.drawable.pic_6,
        R.drawable.pic_7,
        R.drawable.pic_8,
        R.drawable.pic_9,
        R.drawable.pic_10)
}


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val v = LayoutInflater.from(context).inflate(R.layout.list_item, null)
        // Position 3 yields iv_transition_name_3, the same string ImagesActivity builds for that
        // click, which pairs the two views in the transition.
        v.findViewById<ImageView>(R.id.list_item_iv).transitionName = "iv_transition_name_$position"
        v.findViewById<ImageView>(R.id.list_item_iv).setImageResource(pics[position])
        return v
    }

    override fun getItem(position: Int): Any {
        return pics[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return pics.size
    }
}
