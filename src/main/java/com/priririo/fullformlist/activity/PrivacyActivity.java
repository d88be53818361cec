/*
 * Shows a privacy policy. onCreate sets the layout, turns on the action bar's Up button with a
 * white title, and fills the layout's TextViews with policy text written into the code. Up and
 * Back both close the screen; Back first calls playSound, inherited from BaseActivity.
 */
package com.priririo.fullformlist.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import com.priririo.fullformlist.R;

public class PrivacyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_view);

        // getSupportActionBar returns null when the theme gives no action bar, so this screen
        // needs a theme that has one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is passed as HTML so that the font tag colours it white; fromHtml turns the
        // tag into styled text.
        getSupportActionBar().setTitle(Html.fromHtml("<font color=\"#ffffff\"> Privacy Policy </font>"));

        // Each id must match a TextView in privacy_view, or the matching setText call below throws
        // NullPointerException.
        TextView disclaimerSection = findViewById(R.id.DSection);
        TextView dwrong = findViewById(R.id.DWrong);
        TextView securitySection = findViewById(R.id.SSection);
        TextView cookies = findViewById(R.id.Cookies);
        TextView collectioSect = findViewById(R.id.CollSection);
        TextView howURinfo = findViewById(R.id.HowURInfo);
        TextView yoursupasswords = findViewById(R.id.YourSPasswords);
        TextView complaints = findViewById(R.id.Complaints);
        TextView changesUsder = findViewById(R.id.ChangesUsder);
        TextView ifYouHaveQues = findViewById(R.id.IfYouHaveQues);
        TextView privacyreserved = findViewById(R.id.Policyreserved);

        // The policy lives in these string literals, so changing it means editing them; each \n
        // shows as a line break.
        disclaimerSection.setText("We are the sole owners of the information collected on this site. We only have access to/collect information that you voluntarily give us via direct contact from you. We will not sell this information to anyone.Unless you ask us not to, we may contact you via email in the future to tell you about specials, new products or services, or changes to this privacy policy. The app is for daily and normal use by individuals, any commercial use of the app is strictly prohibited.\n\nDeveloper is not responsible for any kind of problems/loss faced to user. The app does not contain any viruses.\n\nThere is No any code or script has been written that can harm your phone,or device your are using. The app does not make any call.\n\nDeveloper is not responsible at all for any kind of damage or anything loss.\n\nThe app is for fun only, there is no intention to harm anyone any kindof physically and mentally.");

        // The contact address appears in this paragraph and in the last two; all three need to
        // change together.
        dwrong.setText("You may opt out of any future contacts from us at any time, contacting us on by email at contact@mail.example By contacting us via contact@mail.example you can also: see what data we have about you if any, change/correct any data we have about you, have us delete any data we have about you, express any concern you have about our use of your data.");

        securitySection.setText("We take every possible precaution to protect personal information from misuse, loss or unauthorized access, however, we cannot pledge that personal information will not be vulnerable to unauthorized access. Therefore, we have put various safeguards to secure customer\u2019s personal information.");

        cookies.setText("We may collect non-personal information, such as data that does not allow direct association with any specific individual. Non-personal data is collected, used, transferred, and disclosed for a number of purposes. These purposes include the use of cookies and other technologies that give us a better understanding of our users' needs. We use information collected from cookies to improve users' experience and the overall quality of our services.");

        collectioSect.setText("No personal information will be collected when you are using this app. When you use our email support services, we collect your correspondence in order to build up a public knowledge base, which will be available to all users of the site. Your correspondence will most likely not be used verbatim, but paraphrased in an FAQ format. We use the information collected through this app product: (I) to communicate with you; (II) to process your requests and transactions; (III) to improve the app; (IV) to customize the services and/or products we provide to you; (V) to assist with our product and service development; (VI) to perform marketing analysis; and (VII) for other purposes related to our business");

        yoursupasswords.setText("Our App Service does not store any other third part service passwords. Your account information is not disclosed to this app and you are free to cancel any of your social networking website connections with this app at any time.");

        complaints.setText("We regularly review our own compliance with our Privacy Policy. If you submit a formal written complaint, we will contact you and try our best to resolve the issue.");

        changesUsder.setText("Our Privacy Policy may change occasionally. We will not reduce your rights under this Privacy Policy without providing explicit, advance notice. We will post any privacy policy changes on this page and, in the event of significant changes, we will provide a more prominent notice (such as an email notification).");

        ifYouHaveQues.setText("If you have any questions regarding privacy while using the Apps, please contact us via email at contact@mail.example");

        privacyreserved.setText("Our Privacy, Policy may change from time to time and all updates will be posted on this page.If you feel that we are not abiding by this privacy policy, you should contact us immediately via email : contact@mail.example.");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the Up button reports; finish just closes this screen and
        // starts no parent activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        // Any other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * playSound is called before finish, so the sound request is made while the activity is still
     * running.
     */
    public void exitWithSound() {
        playSound("click.mp3");
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; exitWithSound finishes the activity instead.
        exitWithSound();
    }


}
