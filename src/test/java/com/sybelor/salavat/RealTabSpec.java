package com.sybelor.salavat;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Replaces Robolectric's TabSpec shadow, so the real TabSpec builds the tab views. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec
{
}
