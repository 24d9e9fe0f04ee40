/*
 * Level experience ranking screen, built as a ViewPager holding one FrgLevel fragment, with the
 * slide tab and the top-right button hidden. configureListener links the tab and the pager. A tab
 * click moves the pager, marks that tab and refreshes the fragment at that position. A page change
 * records the index and marks the tab.
 */
package com.solvira.mytrot_gain.atv.more;

import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.solvira.mytrot_gain.R;
import com.solvira.mytrot_gain.adapter.MyFragmentPagerAdapter;
import com.solvira.mytrot_gain.atv.AtvBase;
import com.solvira.mytrot_gain.common.InterfaceSet;
import com.solvira.mytrot_gain.frg.FrgBase;
import com.solvira.mytrot_gain.frg.level.FrgLevel;
import com.solvira.mytrot_gain.view.SlideTabView;

import org.json.JSONObject;

public class AtvMoreLevel extends AtvBase {


    public void setView() {
        setView(R.layout.atv_artist);
    }


    public void findView() {
        _slideTab = findViewById(R.id.slideTab);
        _pager = findViewById(R.id.pager);
    }


    public void init() {
        _txtTopTitle.setText("레벨 경험치 순위");

        _btnTopBack.setVisibility(View.VISIBLE);
        _btnTopRight.setVisibility(View.GONE);

        _baseTopBottom.setVisibility(View.GONE);

        // The adapter's fragment list is filled before setAdapter, so the pager has its single
        // page from the start.
        _adapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        _slideTab.setVisibility(View.GONE);

        FrgLevel frgLevel = new FrgLevel();
        _adapter.mFragments.add(frgLevel);

        _pager.setAdapter(_adapter);
        _pager.setCurrentItem(0);
    }


    public int _selectedIndex;
    public MyFragmentPagerAdapter _adapter = null;
    public SlideTabView _slideTab = null;
    public ViewPager _pager = null;

    public void configureListener() {
        //검색 팝업 오픈
        _btnTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopSearch();
            }
        });

        //탭
        _slideTab.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN ||
                        event.getAction() == MotionEvent.ACTION_UP) {
                }
                else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                }
                // Returning false leaves the event unconsumed, so the tab view's own touch and
                // click handling still runs.
                return false;
            };
        });
        _slideTab.setOnClickJsonListener(new InterfaceSet.OnClickJsonListener() {
            public void onClick(View v, int position, JSONObject json) {

                _pager.setCurrentItem(position);
                _slideTab.setTabOn(position);

                //프래그먼트 전체갱신
                FrgBase nowFrg = (FrgBase) _adapter.mFragments.get(position);
                if (nowFrg != null)
                    nowFrg.refresh();
            }
        });

        _pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int position) {
                // _selectedIndex records the last page selected, whether by swipe or by a
                // setCurrentItem call that changes the page.
                _selectedIndex = position;

                _slideTab.setTabOn(position);

                FrgBase nowFrg = (FrgBase) _adapter.mFragments.get(position);
            }
        });
    }
}
