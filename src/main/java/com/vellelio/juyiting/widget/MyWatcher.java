/*
 * Keeps an edited number within beforeDot integer digits and afterDot fraction digits, where -1
 * means no limit. Each afterTextChanged call corrects at most one problem: a leading dot, a
 * leading zero, or one extra integer or fraction digit. Editing the Editable fires
 * afterTextChanged again, so repeated calls settle the text.
 */
package com.vellelio.juyiting.widget;

import android.text.Editable;
import android.text.TextWatcher;

public class MyWatcher implements TextWatcher {

    private int beforeDot, afterDot;

    /**
     * 构造函数
     *
     * @param befor 小数点之前几位
     * @param after 小数点之后几位
     */
    public MyWatcher(int befor, int after) {
        this.beforeDot = befor;
        this.afterDot = after;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        judge(editable);
    }

    private void judge(Editable editable) {
        String temp = editable.toString();
        //点的位置
        int posDot = temp.indexOf(".");
        //第一个就是点 自动添0
        boolean isFirst = (posDot == 0);
        // ".5" becomes "0.5".
        if (isFirst) {
            editable.insert(0,"0");
            return;
        }

        //两个0时删除第二个
        boolean isDoubleZero = temp.equals("00");
        if (isDoubleZero) {
            editable.delete(1,2);
            return;
        }

        //以0开头 且长度大于1 第二位不是点   001
        boolean isSecondNotDot = temp.startsWith("0") && temp.length() > 1 && (posDot == -1 || posDot > 1);
        // "05" becomes "5" and "012.3" becomes "12.3", while "0.5" is kept because its dot is at
        // index 1.
        if (isSecondNotDot) {
            editable.delete(0,1);
            return;
        }

        //整数与小数位长度
        boolean beforDotLen = true;
        boolean afterDotLen = true;

        // With a dot and beforeDot 3, "1234.5" has posDot 4 > 3, so the character at index 3 goes
        // and the text becomes "123.5".
        if (posDot < 0) {
            //没有小数点
            if (beforeDot == -1) {
                //没有限制整数位长度
                return;
            }
        } else {
            //有小数点
            if (beforeDot != -1 && posDot > beforeDot) {
                //整数位超出位数 删除
                editable.delete(beforeDot, beforeDot + 1);
                return;
            }
            if (afterDot == -1) {
                //没有限制小数位数
                return;
            }
        }
        // With beforeDot 3, typing "1234" gives length 4 > 3, so index 3 is deleted and the text
        // is back to "123".
        if (posDot < 0 && beforeDot != -1) {
            //没有小数点 有限制时判断整数位数
            int befor = temp.length();
            if (befor <= beforeDot) {
                beforDotLen = false;
            }
            if (beforDotLen) {
                //超出位数 删除
                editable.delete(beforeDot, beforeDot + 1);
            }
            return;
        }


        //有小数点 判断小数位数
        int after = temp.length() - posDot - 1;
        // With afterDot 2, "1.234" has posDot 1 and 3 fraction digits, so index 4 is deleted,
        // giving "1.23".
        if (after <= afterDot) {
            afterDotLen = false;
        }
        if (afterDotLen) {
            //删除超出位数
            editable.delete(posDot + afterDot + 1, posDot + afterDot + 2);
        }

    }
}
