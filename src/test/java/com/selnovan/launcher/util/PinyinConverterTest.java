/*
 * Checks toLowerPinyin: Chinese characters become their pinyin with no spaces, Latin letters are
 * lower-cased and outer spaces are trimmed, so "QQ音乐" gives "qqyinle".
 */
package com.selnovan.launcher.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PinyinConverterTest {

    @Test
    public void chineseNamesTurnIntoLowerCasePinyinAndOtherTextStays() {
        assertEquals("weixin", PinyinConverter.getInstance().toLowerPinyin("微信"));
        assertEquals("qqyinle", PinyinConverter.getInstance().toLowerPinyin("QQ音乐"));
        assertEquals("chrome", PinyinConverter.getInstance().toLowerPinyin(" Chrome "));
    }
}
