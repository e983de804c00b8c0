/*
 * Lists strings, one inflated list_content row per item with the text in tv_forlist. Each added
 * string goes both into a private list and the base adapter, and getView reads the row text back
 * from the private list by position.
 */
package com.belvotec.classes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenlerio.mmidlandapp.R;
import com.belvotec.classes.activities.ConnectActivity;

import java.util.ArrayList;

public class CustomArrayAdapter extends ArrayAdapter<String>
{
	private Context context;
	private ArrayList<String> stringsToAdd;
	
	public CustomArrayAdapter(Context context, int resource, int textViewResourceId) {
		super(context, resource, textViewResourceId);
		this.context = context;
		this.stringsToAdd = new ArrayList<String>();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{		
        // The context given to the constructor must be a ConnectActivity, because its layout
        // inflater is reached through this cast.
        LayoutInflater inflater = ((ConnectActivity) context).getLayoutInflater();
        View rowView = inflater.inflate(R.layout.list_content, null, true);
        TextView tv_forlist = (TextView) rowView.findViewById(R.id.tv_forlist);
        tv_forlist.setText(stringsToAdd.get(position));
        return rowView;
	}
	
	@Override
	public void add(String object) 
	{
	        stringsToAdd.add(object);
	        super.add(object);
	}
	
}
