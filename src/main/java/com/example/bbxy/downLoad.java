/*
 * A compound view that inflates the download layout and adds it as its only child. The one- and
 * two-argument constructors chain to the three-argument one, so initView runs exactly once.
 */
package com.example.bbxy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class downLoad extends LinearLayout {
	Context mContext;
	public downLoad(Context context) {
		this(context,null);
	}
	public downLoad(Context context,AttributeSet attrs){
		this(context,attrs,0);
	}
	public downLoad(Context context,AttributeSet attrs,int defStyle) {
		super(context,attrs,defStyle);
		mContext=context;
		initView();
	}
	private void initView() {
		View v=View.inflate(mContext, R.layout.download, null);
		 addView(v);
	
	
	}

}
