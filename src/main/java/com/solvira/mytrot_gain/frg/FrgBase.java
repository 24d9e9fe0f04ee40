package com.solvira.mytrot_gain.frg;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvira.mytrot_gain.atv.AtvBase;
import com.solvira.mytrot_gain.util.AdFullManager;
import com.solvira.mytrot_gain.util.AdFullOrgManager;
import com.google.android.gms.ads.AdSize;

/**
 * Base of every page. onCreateView runs setView (which records the layout), inflates it, then
 * findView, init and configureListener.
 */
public abstract class FrgBase extends Fragment {
	// Set by the host screen; null while Constants.IS_VIEW_SEQ_AD is false.
	public AdFullManager _adFullManager;
	// The vote screen's own ad manager, shared by its pages.
	public static AdFullOrgManager _adFullOrgManager;

	public int _layoutRes;
	public View _rootView;

	public abstract void setView();
	public abstract void findView();
	public abstract void init();
	public abstract void configureListener();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setView();
		_rootView = inflater.inflate(_layoutRes, container, false);

		findView();
		init();
		configureListener();

		return _rootView;
	}

	public void setView(int layoutRes) {
		_layoutRes = layoutRes;
	}

	/**
	 * Reloads the page's data; the host calls it when the page's tab is chosen.
	 */
	public void refresh() {
	}

	public View findViewById(int id) {
		return _rootView.findViewById(id);
	}

	public Activity getMyActivity() {
		return getActivity();
	}

	public Activity getLifecycleActivity() {
		return getActivity();
	}

	/**
	 * The host screen's banner size.
	 */
	public AdSize getAdSizeInfo() {
		return ((AtvBase) getActivity()).getAdSizeInfo();
	}
}
