/*
 * Summarises praise as a count plus a list of PraiseData entries; num is stored on its own and is
 * not computed from the list size.
 */
package com.vellelio.juyiting.bean.BeanVO;

import java.io.Serializable;
import java.util.List;

public class UserPraiseObjBean implements Serializable{
    private int num;
    private List<PraiseData> praiseData;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<PraiseData> getPraiseData() {
        return praiseData;
    }

    public void setPraiseData(List<PraiseData> praiseData) {
        this.praiseData = praiseData;
    }
}
