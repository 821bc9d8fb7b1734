package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

import yt.admb.AltAdTool;
import yt.admb.mng.YTAdMng;

/**
 * The game's main activity. It hands itself to the ad manager and the ad event log when created.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YTAdMng.getInstance().init(this);
        AltAdTool.getInstance().init(this);
    }
}
