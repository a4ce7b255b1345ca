/*
 * Converts Chinese text to toneless pinyin with pinyin4j; one eagerly created instance is shared
 * by all callers.
 */
package com.selnovan.launcher.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class PinyinConverter
{
    private static PinyinConverter instance;
    
    static {
        PinyinConverter.instance = new PinyinConverter();
    }
    
    public static PinyinConverter getInstance() {
        return PinyinConverter.instance;
    }
    
    /**
     * Lowercases the whole result, so any Latin letters in the input are folded too.
     */
    public String toLowerPinyin(final String cn) {
        return this.toPinyin(cn).trim().toLowerCase();
    }
    
    public String toPinyin(final String name) {
        final char[] chars = name.toCharArray();
        final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String pinyin = "";
        for (final char element : chars) {
            try {
                // Only characters from U+4E00 to U+9FA5 are converted, and a character with
                // several readings takes the first. For example, 中A becomes zhongA, and
                // toLowerPinyin gives zhonga.
                if (Character.toString(element).matches("[\\u4E00-\\u9FA5]+")) {
                    pinyin += PinyinHelper.toHanyuPinyinStringArray(element, format)[0];
                }
                else {
                    pinyin += Character.toString(element);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                pinyin += Character.toString(element);
            }
        }
        return pinyin;
    }
}
