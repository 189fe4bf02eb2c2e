/*
 * Lets the player browse theme preview images and save the chosen one. onViewCreated reads the
 * saved index from the "mota" preferences and shows that image with its 1-based number. The left
 * and right buttons step currentIndex around ThemeImages.ids, wrapping at both ends, and refresh
 * the preview. The choose button writes the index back and calls RuleCache.setNull() only when the
 * index differs from the stored one, and it closes the fragment either way.
 */
package com.melvomex.game.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.ThemeImages;
import app.core.data.cache.RuleCache;

import com.itwonder.mota.mi.R;

public class ThemeFragment extends BaseFragment{

	public ImageView spinnerImage;//预览图
	public TextView numberText;//显示编号

	public Button chooseButton;//选择按钮
	/**
	 * Zero-based index into ThemeImages.ids; the text view shows it plus one, so index 0 appears
	 * as 1.
	 */
	public int currentIndex;//当前的数字，和图片下标对应
	
	public SharedPreferences preferences;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_theme, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		spinnerImage = view.findViewById(R.id.spinner);
		numberText = view.findViewById(R.id.choose_numText);
		//单击选择
		View btn = view.findViewById(R.id.move_left);
		btn.setOnClickListener(clickListener);
		btn = view.findViewById(R.id.move_right);
		btn.setOnClickListener(clickListener);

		chooseButton = view.findViewById(R.id.choose_chooseButton);
		chooseButton.setOnClickListener(clickListener);

		preferences = getActivity().getSharedPreferences("mota", Activity.MODE_PRIVATE);
		currentIndex = preferences.getInt("theme_index",0);

		//预览
		spinnerImage.setImageResource(ThemeImages.ids[currentIndex]);
		numberText.setText((currentIndex + 1) +"");
	}

	public View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()){
			case R.id.choose_chooseButton://选择
				// Rereads the stored value instead of keeping the one loaded in onViewCreated, so
				// confirming an unchanged choice skips both the write and the RuleCache.setNull()
				// call.
				int oldIndex = preferences.getInt("theme_index",0);
				if(oldIndex != currentIndex){
					preferences.edit().putInt("theme_index",currentIndex).commit();
					RuleCache.setNull();
				}
				close();
				break;
			case R.id.move_left://左游标
				currentIndex--;
				if(currentIndex < 0){
					// Wraps to the last image: with three ids, pressing left at index 0 moves to
					// index 2, which is shown as 3.
					currentIndex = ThemeImages.ids.length - 1;
				}
				spinnerImage.setImageResource(ThemeImages.ids[currentIndex]);
				numberText.setText((currentIndex + 1) + "");
				break;
			case R.id.move_right://右游标
				currentIndex++;
				if(currentIndex >= ThemeImages.ids.length){
					// Wraps past the end back to the first image, which is shown as 1.
					currentIndex = 0;
				}
				spinnerImage.setImageResource(ThemeImages.ids[currentIndex]);
				numberText.setText((currentIndex + 1) + "");
				break;
			}

		}
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
