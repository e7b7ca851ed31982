package com.vellelio.juyiting.community;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.PostsOrCommentReport;
import com.vellelio.juyiting.bean.ReportBean;

import org.junit.Test;

/** Reporting a post (/root/activity_report, as the post's "more" menu opens it). */
public class ReportTest extends AppTestBase {

    @Test
    public void postReportIsSent() throws Exception {
        logIn();
        Bundle extras = new Bundle();
        extras.putSerializable("api_data", new ReportBean("", "", "a1", "p1", "post"));
        extras.putSerializable("show_data", new PostsOrCommentReport("Mei", "a blue bowl", ""));
        Activity screen = route("/root/activity_report", extras);

        screen.findViewById(R.id.report_spam_advertising).performClick();
        ((EditText) screen.findViewById(R.id.report_edit)).setText("sells fakes");
        screen.findViewById(R.id.commit_report_btn).performClick();
        idle();

        String sent = backend.last("POST", "/api/v2/p/report").body();
        assertTrue(sent, sent.contains("\"reason\":\"1\"") && sent.contains("\"type\":\"post\"")
                && sent.contains("\"id\":\"p1\"") && sent.contains("\"reportedUser\":\"a1\"")
                && sent.contains("\"description\":\"sells fakes\""));
        assertTrue(screen.isFinishing());
    }
}
