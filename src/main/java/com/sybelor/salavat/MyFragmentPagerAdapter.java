/*
 * Adapts a fixed list of fragments to a FragmentPagerAdapter: page position i is list index i, and
 * the page count is the list size.
 */
package com.sybelor.salavat;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Serves MainActivity's pages in the order of the given list.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter
{
	/**
	 * The list is kept by reference, and getItem and getCount read it on every call.
	 */
	private List<Fragment> fragments;

	public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments)
	{
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position)
	{
		// A position outside 0 to size-1 throws IndexOutOfBoundsException from List.get.
		return fragments.get(position);
	}

	@Override
	public int getCount()
	{
		return fragments.size();
	}
}
