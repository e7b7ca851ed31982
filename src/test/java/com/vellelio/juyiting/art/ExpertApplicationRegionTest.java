package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.ProfessorApplyActivity;
import com.vellelio.juyiting.activity.ProfessorApplySecondActivity;
import com.vellelio.juyiting.activity.ProfessorApplyThreeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The expert application sends the region picked on its first step. */
public class ExpertApplicationRegionTest extends ArtScreens {

    @Test
    public void theRegionPickedOnTheFirstStepIsSent() throws Exception {
        logIn();
        answer("GET", "/api/categories/all", ok("[{\"id\":\"k1\",\"name\":\"瓷器\"}]"));
        Activity first = route("/visitor/professorApplyFirst", new Bundle());
        first.findViewById(R.id.iv_photo).performClick();
        pick(first, photo("avatar.jpg"));
        ((EditText) first.findViewById(R.id.et_name)).setText("王鉴");
        ((EditText) first.findViewById(R.id.et_phone)).setText("13800138000");
        // The first tap may only load the region list; the picker shows once it is loaded.
        Dialog picker = null;
        for (int i = 0; i < 50 && picker == null; i++) {
            first.findViewById(R.id.tv_address).performClick();
            idle();
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing() && find(shown.getWindow().getDecorView(), NumberPicker.class) != null) picker = shown;
        }
        ViewGroup wheels = (ViewGroup) find(picker.getWindow().getDecorView(), NumberPicker.class).getParent();
        ((NumberPicker) wheels.getChildAt(2)).setValue(3);
        ViewGroup bar = (ViewGroup) ((ViewGroup) wheels.getParent()).getChildAt(0);
        bar.getChildAt(2).performClick();
        first.findViewById(R.id.btn_next_step).performClick();
        idle();

        Activity second = open(ProfessorApplySecondActivity.class, nextStarted(first));
        second.findViewById(R.id.iv_add_image).performClick();
        pick(second, photo("idcard.jpg"));
        ((EditText) second.findViewById(R.id.et_code)).setText("11010519491231002X");
        second.findViewById(R.id.btn_submit).performClick();
        idle();
        Activity third = open(ProfessorApplyThreeActivity.class, nextStarted(second));
        third.findViewById(R.id.iv_add_image).performClick();
        pick(third, photo("cert.jpg"));
        ((EditText) third.findViewById(R.id.et_qualification_code)).setText("ZG-001");
        third.findViewById(R.id.btn_submit).performClick();
        idle();
        Activity apply = open(ProfessorApplyActivity.class, nextStarted(third));
        // The texts that the editors of the last step hand back.
        for (int id : new int[]{R.id.tv_title_honor_content, R.id.tv_bg_desc_content, R.id.tv_specialty_content, R.id.tv_research_content}) {
            ((TextView) apply.findViewById(id)).setText("瓷器");
        }
        ((android.widget.CheckBox) apply.findViewById(R.id.cb_agree)).setChecked(true);
        row((RecyclerView) apply.findViewById(R.id.rv_category), 0).performClick();
        row((RecyclerView) apply.findViewById(R.id.rv_picture), 0).performClick();
        pick(apply, photo("life.jpg"));
        apply.findViewById(R.id.btn_submit).performClick();
        idle();

        assertEquals("北京市海淀区", ((TextView) first.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("{\"city\":\"北京市\",\"province\":\"北京市\",\"region\":\"海淀区\"}",
                backend.last("POST", "/api/appraiser/apply").form("address"));
    }
}
