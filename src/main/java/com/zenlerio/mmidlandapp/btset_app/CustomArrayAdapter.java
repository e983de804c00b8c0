/*
 * List adapter for the device list. It keeps its own copy of each added row text and draws rows
 * from that copy with the list_content layout.
 */
package com.zenlerio.mmidlandapp.btset_app;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenlerio.mmidlandapp.R;

import java.util.ArrayList;

public class CustomArrayAdapter extends ArrayAdapter<String>{	
	
	private Context context;
	
	/**
	 * Mirrors the adapter's items. add keeps both lists in step, so the position in getView
	 * indexes the same entry.
	 */
	private ArrayList<String> stringsToAdd;
	
	public CustomArrayAdapter(Context context,int resources, int resourceId){
		super(context, resources, resourceId);		
		this.context = context;		
		stringsToAdd = new ArrayList<String>();
	}	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh row is inflated on each call without reusing convertView. context must be a
		// ConnectActivity for the cast to hold.
		View rowView = ((ConnectActivity)context).getLayoutInflater().inflate(R.layout.list_content, null, true);
		TextView tv_forlist   = (TextView)  rowView.findViewById(R.id.tv_forlist);
			   tv_forlist.setText(stringsToAdd.get(position));
        return rowView;
    }
	@Override
	public void add(String object) {		
		stringsToAdd.add(object);				
		super.add(object);
	}
}
