/*
 * Adapter that shows a list of strings in rows inflated from the given layout resource. Each row's
 * text gets the font from Utils, and its background image cycles through four asset images by
 * position. A Holder stored in the view tag caches the row's text and image views, so recycled
 * rows skip inflation and lookups. getCount reads the list passed in, so changes to that same list
 * show after a data-set refresh.
 */
package com.briveRio.voltesupporter.adpaters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briveRio.voltesupporter.R;
import com.briveRio.voltesupporter.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CategoryListAdapter extends BaseAdapter {

    private Context mContext;
    private int resourceId;
    private ArrayList<String> itemList;
    private int size;

    public CategoryListAdapter(Context mContext, int resource, ArrayList<String> objects) {
        this.mContext = mContext;
        this.resourceId = resource;
        this.itemList = objects;
        size = itemList.size();
        Log.d("Adapter", itemList.size() + "");
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.d("getview", itemList.size() + "");
        Log.d("getview", position + "   " + itemList.get(position));
        Holder myHolder = null;
        // Only a new row is inflated and styled; a recycled row already has the font set and keeps
        // its Holder in the tag.
        if (convertView == null) {
            myHolder = new Holder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the layout params of the row's root view in the
            // XML are ignored.
            convertView = inflater.inflate(resourceId, null);
            myHolder.textView = convertView.findViewById(R.id.tv_item_name);
            myHolder.ivCatBack = convertView.findViewById(R.id.cat_back);
            myHolder.textView.setTypeface(Utils.getTypeFace(mContext));
            convertView.setTag(myHolder);
        } else {
            myHolder = (Holder) convertView.getTag();
        }
        myHolder.textView.setText(itemList.get(position));
        Drawable d = null;
        // The asset index is (position % 4) + 1, so position 0 uses images/1.png and position 5
        // uses images/2.png. Each call decodes the image again, and try-with-resources closes the
        // stream.
        try (InputStream stream = mContext.getAssets().open("images/" + ((position % 4) + 1) + ".png")) {
            d = Drawable.createFromStream(stream, null);
            myHolder.ivCatBack.setImageDrawable(d);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return convertView;
    }


    /**
     * View cache attached to each row via setTag so getView can rebind without findViewById.
     */
    private class Holder {

        TextView textView;
        ImageView ivCatBack;
    }
}
