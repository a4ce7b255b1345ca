package com.selnovan.launcher.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinyinConverterTest {

    @Test
    public void chineseNamesTurnIntoLowerCasePinyinAndOtherTextStays() {
        assertEquals("weixin", PinyinConverter.getInstance().toLowerPinyin("微信"));
        assertEquals("qqyinle", PinyinConverter.getInstance().toLowerPinyin("QQ音乐"));
        assertEquals("chrome", PinyinConverter.getInstance().toLowerPinyin(" Chrome "));
    }
}
