package com.sybelor.salavat;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's TabHost shadow, which makes no tab views, so the real TabHost runs. */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup
{
}
