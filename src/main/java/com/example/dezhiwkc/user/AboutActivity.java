/*
 * Shows a fixed "about" page. onCreate removes the title bar, inflates the layout, registers the
 * activity with the shared ApplicationManage instance and sets the header text. It then calls
 * initViews, which fills each text view with constant text and gives the back image a close
 * listener built from this activity. onResume and onPause report this page to Umeng under
 * pageName.
 */
package com.example.dezhiwkc.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.dezhiwkc.ApplicationManage;
import com.example.dezhiwkc.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AboutCloseListener;

/**
 * “关于微课堂”页面
 */
public class AboutActivity extends Activity {

    /**
     * Umeng使用，页面名称
     */
    private String pageName = "aboutus";

    /**
     * This must run after setContentView, because findViewById only finds views in the inflated
     * layout and would return null before it.
     */
    private void initViews() {
        ImageView backIV = (ImageView) findViewById(R.id.back_rl);
        backIV.setOnClickListener(new AboutCloseListener(AboutActivity.this));

        // 软件简介部分
        TextView softwareIntroText = (TextView) findViewById(R.id.about_soft_intro_text_id);
        // The leading spaces act as a first-line indent, since the text is set directly and not
        // taken from a resource.
        softwareIntroText.setText("        示例微课堂是示例学苑" + "旗下（www.school.example）专为初高中学生"
                + "精心设计研发的微课程学习应用。微课堂中的课程由重点中学特高级一线教师录制，帮助学生找到学习方法"
                + "，快速突破重难点，脱离题海战术。微课堂中的课程虽短至十几分钟，但内容充实，体系完整，可方便同学们充分使用碎片时间随时随地学习。");

        // 承诺部分
        TextView promiseText = (TextView) findViewById(R.id.about_promise_text_id);
        promiseText.setText("        我们承诺：“每天10分钟，坚持下去保提分”。");

        // 公司文化部分
        TextView companyText = (TextView) findViewById(R.id.about_company_id);
        // Here the indent is made with two tab characters plus spaces instead of plain spaces.
        companyText.setText("\t\t  示例学苑网（www.school.example）首创中国第一家中小学在线学习会员制服务平台，"
                + "秉承教育均衡化的宗旨，以“教育即服务”为核心理念，理解并尊重每一位用户的价值需求，"
                + "为中小学生提供开放、系统、全面的在线学习资源及服务。" + "示例会员可以通过示例学苑移动客户端畅听全站一线名师课程，"
                + "快速有效地提升学习成绩，是中小学生课外提分的好帮手。 ");

        // 客服咨询电话
        TextView tel = (TextView) findViewById(R.id.about_tel_id);
        tel.setText("客服咨询电话：000-000-0000");

        // 版权信息部分
        TextView cp = (TextView) findViewById(R.id.about_copyrights_id);
        cp.setText("Copyright © 2011-2017");

        TextView cpIntro = (TextView) findViewById(R.id.about_intro_id);
        cpIntro.setText("示例公司");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws when the
        // content has already been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.aboutus);
        ApplicationManage.getAplicationManageInstance().addActivity(
                AboutActivity.this);

        TextView title = (TextView) findViewById(R.id.setting_title_id);
        title.setText("关于微课堂");

        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end pairs with the page start in onResume under the same pageName, so the time
        // on this page is counted between the two calls.
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(this);
    }

}
