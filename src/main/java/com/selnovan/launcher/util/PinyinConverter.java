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
    
    public String toLowerPinyin(final String cn) {
        return this.toPinyin(cn).trim().toLowerCase();
    }
    
    public String toPinyin(final String name) {
        final char[] cardcode = name.toCharArray();
        final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String str = "";
        for (final char element : cardcode) {
            try {
                if (Character.toString(element).matches("[\\u4E00-\\u9FA5]+")) {
                    str += PinyinHelper.toHanyuPinyinStringArray(element, format)[0];
                }
                else {
                    str += Character.toString(element);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                str += Character.toString(element);
            }
        }
        return str;
    }
}
