/*
 * Feeds a ViewPager with fragments and tab titles kept in two parallel lists filled by
 * addFragment, and records which fragment is currently primary. The type chosen at construction
 * decides only how getItem finds a fragment; counts and titles always come from the lists.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

import com.ui.audiovideoeditor.activity.AudioPickerMainActivity;

import java.util.ArrayList;

/**
 * Type 0 builds its fragments on demand in getItem; every other type serves fragments stored by
 * addFragment.
 */
public final class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
	public final int type;
	/**
	 * Last object passed to setPrimaryItem, cast to Fragment; null until the pager first calls it.
	 */
	public androidx.fragment.app.Fragment currentPrimaryItem;
	/**
	 * fragments and titles share indexes: addFragment appends to both, so entry n of one belongs
	 * with entry n of the other.
	 */
	public final ArrayList fragments;
	public final ArrayList titles;

	public TabPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager, int type) {
		super(fragmentManager);
		this.type = type;
		this.fragments = new ArrayList<>();
		this.titles = new ArrayList<>();
	}

	/**
	 * Even for type 0, whose getItem ignores this list, the page count is fragments.size(). Type 0
	 * therefore still needs addFragment calls for its pages to appear, and with none it reports
	 * zero pages.
	 */
	@Override
	public final int getCount() {
		switch (this.type) {
			case 0:
				return this.fragments.size();
			case 1:
				return this.fragments.size();
			case 2:
				return this.fragments.size();
			case 3:
				return this.fragments.size();
			default:
				return this.fragments.size();
		}
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// Throws IndexOutOfBoundsException when position is beyond the titles added.
		switch (this.type) {
			case 0:
				return (CharSequence) this.titles.get(position);
			case 1:
				return (CharSequence) this.titles.get(position);
			case 2:
				return (CharSequence) this.titles.get(position);
			case 3:
				return (CharSequence) this.titles.get(position);
			default:
				return (CharSequence) this.titles.get(position);
		}
	}

	@Override
	public final void setPrimaryItem(ViewGroup container, int position, Object object) {
		switch (this.type) {
			case 0:
				if (this.currentPrimaryItem != object) {
					this.currentPrimaryItem = (androidx.fragment.app.Fragment) object;
				}
				super.setPrimaryItem(container, position, object);
				return;
			case 1:
				if (this.currentPrimaryItem != object) {
					this.currentPrimaryItem = (androidx.fragment.app.Fragment) object;
				}
				super.setPrimaryItem(container, position, object);
				return;
			case 2:
				if (this.currentPrimaryItem != object) {
					this.currentPrimaryItem = (androidx.fragment.app.Fragment) object;
				}
				super.setPrimaryItem(container, position, object);
				return;
			case 3:
				if (this.currentPrimaryItem != object) {
					this.currentPrimaryItem = (androidx.fragment.app.Fragment) object;
				}
				super.setPrimaryItem(container, position, object);
				return;
			default:
				if (this.currentPrimaryItem != object) {
					this.currentPrimaryItem = (androidx.fragment.app.Fragment) object;
				}
				super.setPrimaryItem(container, position, object);
				return;
		}
	}

	/**
	 * FragmentPagerAdapter calls this when it finds no existing fragment for the position. Type 0
	 * builds a fresh fragment for positions 0 to 3, each with an "audio_opt" argument read from
	 * AudioPickerMainActivity.audioOption at that moment, and returns null for any other position.
	 * Other types return the stored fragment.
	 */
	@Override
	public final androidx.fragment.app.Fragment getItem(int position) {
		Bundle bundle;
		androidx.fragment.app.Fragment fragment;
		switch (this.type) {
			case 0:
				bundle = new Bundle();
				switch (position) {
					case 0:
						fragment = new AudioCategoryFragment();
						bundle.putInt("audio_opt", AudioPickerMainActivity.audioOption);
						fragment.setArguments(bundle);
						break;
					case 1:
						fragment = new AudioPickerFragment2();
						bundle.putInt("audio_opt", AudioPickerMainActivity.audioOption);
						fragment.setArguments(bundle);
						break;
					case 2:
						fragment = new MyMusicFragment();
						bundle.putInt("audio_opt", AudioPickerMainActivity.audioOption);
						fragment.setArguments(bundle);
						break;
					case 3:
						fragment = new AudioPickerFragment();
						bundle.putInt("audio_opt", AudioPickerMainActivity.audioOption);
						fragment.setArguments(bundle);
						break;
					default:
						fragment = null;
						break;
				}
				return fragment;
			case 1:
				return (androidx.fragment.app.Fragment) this.fragments.get(position);
			case 2:
				return (androidx.fragment.app.Fragment) this.fragments.get(position);
			case 3:
				return (androidx.fragment.app.Fragment) this.fragments.get(position);
			default:
				return (androidx.fragment.app.Fragment) this.fragments.get(position);
		}
	}

	/**
	 * Type plays no part here: every type appends the fragment and its title at the same index.
	 */
	public void addFragment(androidx.fragment.app.Fragment fragment, String title) {
		switch (this.type) {
			case 1:
				this.fragments.add(fragment);
				this.titles.add(title);
				return;
			default:
				this.fragments.add(fragment);
				this.titles.add(title);
				return;
		}
	}
}
