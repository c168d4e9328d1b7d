/*
 * Sets up the app's main screen: a tabbed pager of sections, a toolbar with share and exit
 * actions, and a button that opens an email chooser for feedback. On creation it clears and
 * refills the shared Constants.arr_app_info list with promoted apps that are not installed. Both
 * the cross-promotion notification and the exit dialog pick a random entry from that list, so the
 * list must be filled before either runs. While TilawatService runs, onPause posts a notification
 * that reopens this screen; onResume cancels it, and so does a timer two hours after it is posted.
 * onDestroy stops the service, unregisters the listen receiver and shows a random message in a
 * custom toast.
 */
package com.IxneDor.suraharrahman.activities;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.IxneDor.suraharrahman.Constants;
import com.IxneDor.suraharrahman.DeviceUtils;
import com.IxneDor.suraharrahman.R;
import com.IxneDor.suraharrahman.TilawatService;
import com.IxneDor.suraharrahman.adapters.SectionsPagerAdapter;
import com.IxneDor.suraharrahman.dialogs.CustomDialogClass;
import com.IxneDor.suraharrahman.dialogs.NoteDialog;
import com.IxneDor.suraharrahman.fragments.ListenFragment;
import com.IxneDor.suraharrahman.models.AppInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MainActivity extends AppCompatActivity  {
    /**
     * Request code for the READ_PHONE_STATE request; onRequestPermissionsResult matches on it to
     * tell this request from others.
     */
    private static final int RP_CALLREADPHONESTATE = 687125;
    /**
     * One fixed ID for the notification posted by notifyMe, so onResume, onDestroy and the timed
     * cancel all remove that same notification, and a repeat post replaces it.
     */
    private static final int VALUE_NOTIFICATION_ID = 230818;
    /**
     * A separate ID, so the cross-promotion notification and the playback notification never
     * replace each other.
     */
    private static final int VALUE_CROSS_NOTIFCATION_ID = 220818;

    /**
     * Filled with messages in onDestroy, used for one random pick, then cleared, so it never holds
     * entries between destroys.
     */
    ArrayList<String> arrr_msgs = new ArrayList<>();

    /**
     * Only valid inside MoreApps; it is recycled at the end of that method and must not be read
     * afterwards.
     */
    TypedArray images;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.container) ViewPager mViewPager;
    @BindView(R.id.tabs) TabLayout tabLayout;

    @BindView(R.id.fab) FloatingActionButton fab;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Set only on Honeycomb and later; below that it stays null, and each use of it sits under the
     * same version check or is reached only through it.
     */
    private NotificationManager mgr = null;
    /**
     * Below Honeycomb this stays null, and the notify call in CrossPromotionNotification then
     * throws into that method's catch block.
     */
    private NotificationManager mgr_cross_promotion = null;
    /**
     * Runs the delayed cancel of the playback notification; a newer notification drops the older
     * pending cancel.
     */
    private final Handler mHandler = new Handler();
    /**
     * Reset to true on every onCreate; onPause posts the playback notification only while it is
     * true.
     */
    public static boolean isNotificationSet = true;

    /**
     * Set to the running activity in onCreate.
     */
    public static MainActivity instance;

    public MainActivity() {

    }

    /**
     * Returns the activity stored by onCreate; if none has been stored yet, it stores and returns
     * a newly constructed one.
     */
    public static MainActivity getInstance() {
        if (instance == null) {
            instance = new MainActivity();
        }
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Keeps the display awake for as long as this window is showing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        instance=this;
        isNotificationSet = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mgr = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            mgr_cross_promotion = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        mViewPager.setOffscreenPageLimit(4);
        // Tabs take their titles and selection from the pager's adapter and stay in step with
        // swipes.
        tabLayout.setupWithViewPager(mViewPager);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEmail();
            }
        });

        // Order matters: init empties the shared list, MoreApps fills it, and
        // CrossPromotionNotification picks from it, so that call needs the list already filled.
        init();
        MoreApps();
        CrossPromotionNotification();
        CheckReadPhoneStatePermission();
    }

    public void setBackGround()
    {
        findViewById(R.id.main_content);
    }

    public void CheckReadPhoneStatePermission()
    {
        // Runtime permissions apply only above API 22; on older versions the permission is granted
        // at install and nothing is requested.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(
                        new String[]{Manifest.permission.READ_PHONE_STATE},
                        RP_CALLREADPHONESTATE);

            }
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Make sure it's our original READ_PHONE_STATE request
        switch (requestCode) {
            case RP_CALLREADPHONESTATE:
                // An interrupted request brings no results and counts as cancelled.
                if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED)//normal grant or cancelled
                {

                } else// deny
                {
                    // On a denial, shows a dialog with the resource text telling the user why the
                    // permission is needed.
                    new NoteDialog(MainActivity.this,getResources().getString(R.string.permission_deny_phone) ).show();

                }
                break;

            default:
                // Codes from other requests go to the superclass, which passes them on to
                // fragments.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds a view intent for a mailto URI with a subject and body taken from resources, then
     * lets the user pick a mail app through a chooser.
     */
    public void sendEmail() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        Uri data = Uri.parse("mailto:feedback@app.example");
        i.setData(data);
        i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.email_heading));
        i.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.email_body));
        startActivity(Intent.createChooser(i, "Send mail..."));
    }

    /**
     * Empties the shared list so MoreApps starts from nothing and repeated onCreate calls do not
     * add the same apps twice.
     */
    public void init() {
        Constants.arr_app_info.clear();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like back: both open the exit dialog through Quit instead of
            // finishing the activity.
            case android.R.id.home:
                Quit();
                return true;
            case R.id.menu_share:
                SendIt(getResources().getString(R.string.tells_the_friends));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Sends the message as plain text through ACTION_SEND, with a chooser so the user picks the
     * target app.
     */
    private void SendIt(String message) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_title)));
    }

    /**
     * The four resource arrays are read as parallel arrays by index, and only apps whose package
     * is not installed are added. For example, with three packages where the second is installed,
     * the list ends up holding the first and third, in shuffled order. The loop runs to the length
     * of the package array, so the other arrays must be at least that long.
     */
    public void MoreApps()
    {
        String[] more_app_name =  getResources().getStringArray(R.array.more_apps_name);
        String[] more_apps_package =  getResources().getStringArray(R.array.more_apps_packages);
        images = getResources().obtainTypedArray(R.array.more_apps_images);
        String[] more_apps_description =  getResources().getStringArray(R.array.more_apps_description);
        for (int i=0; i< more_apps_package.length ; i++) {
            if(!(DeviceUtils.isPackageInstalld(more_apps_package[i], MainActivity.this)))
            {
                AppInfo appInfo = new AppInfo();
                appInfo.setAppName(more_app_name[i]);
                appInfo.setPackageName(more_apps_package[i]);
                // Gives -1 when index i holds no resource.
                appInfo.setAppImage(images.getResourceId(i, -1));
                appInfo.setAppDescription(more_apps_description[i]);
                Constants.arr_app_info.add(appInfo);
            }
        }
        // The typed array is released once the loop ends, which is why images is not used after
        // this method.
        images.recycle();
        // Shuffling gives the later random picks a different order on each start.
        Collections.shuffle(Constants.arr_app_info);
    }
    /**
     * Picks a random promoted app and posts a notification whose tap opens that app's store page.
     * If the list is empty, nextInt(0) throws IllegalArgumentException, which the catch block
     * below swallows, so no notification is posted.
     */
    public void CrossPromotionNotification() {
        try {
            Random rand = new Random();
            int n = rand.nextInt(Constants.arr_app_info.size());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Constants.arr_app_info.get(n).getPackageName()));
            // Request code 0 and flags 0, so the system may reuse an existing matching
            // PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
            Notification notification_cross_promotion = new NotificationCompat.Builder(this).setContentIntent(pendingIntent)
                    .setSmallIcon(Constants.arr_app_info.get(n).getAppImage())
                    .setTicker(Constants.arr_app_info.get(n).getAppName()).setWhen(System.currentTimeMillis())
                    .setAutoCancel(true).setContentTitle("Sam Rivers")
                    .setContentText(Constants.arr_app_info.get(n).getAppName()).build();
            // Auto-cancel removes this notification once it is tapped.
            mgr_cross_promotion.notify(VALUE_CROSS_NOTIFCATION_ID, notification_cross_promotion);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it opens the exit dialog through Quit.
        Quit();
    }


    /**
     * Opens the exit dialog for one random listed app instead of finishing. When every listed app
     * is installed the list is empty, and the dialog shows no app.
     */
    public void Quit()
    {
        if (Constants.arr_app_info.isEmpty()) {
            new CustomDialogClass(MainActivity.this, 0, null).show();
            return;
        }
        Random rand = new Random();
        // nextInt(size) yields 0 to size-1; with three apps listed, the index is 0, 1 or 2.
        int n = rand.nextInt(Constants.arr_app_info.size());
        new CustomDialogClass( MainActivity.this, Constants.arr_app_info.get(n).getAppImage(), Constants.arr_app_info.get(n).getPackageName()).show();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Only when the playback service is still running: it stops the service, unregisters the
        // listen fragment's static receiver and removes the playback notification.
        if(DeviceUtils.isMyServiceRunning(this))
        {
            stopService(new Intent(getBaseContext(), TilawatService.class));
            ListenFragment.mLocalBroadcastManagerListen.unregisterReceiver(ListenFragment.broadcastReceiver);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // Guarded by the same version check that set mgr in onCreate.
                mgr.cancel(VALUE_NOTIFICATION_ID);
            }
        }

        // The messages are added again on every destroy and cleared at the end of this method, so
        // the list never grows across destroys.
        arrr_msgs.add("Note: Dear users, \"If you have any suggestions or bugs to report, Please send us email.\" ");
        arrr_msgs.add("Zamana buray logo ki burai ki waja se kharab nahi hota Balky Achay logo ki khamoshi ki waja se kharab hota hai. Bright Apps Studio");
        arrr_msgs.add("Haqiqi dard to woh ha, jo dosron ko dekh kar mile. apna dard to janwar ko bhi mehsoos hota ha. Bright Apps Studio");
        arrr_msgs.add("Khud Bay Wafai Ki Aadat Hotay Huay Dosroun Say Wafa Ki Umeed Hamaqat Ki Nishani Hay. Bright Apps Studio");
        arrr_msgs.add("\u0645\u062d\u0628\u062a \u0627\u0648\u0631 \u062f\u0648\u0633\u062a\u06cc \u062e\u062f\u0627 \u06a9\u06d2 \u062f\u0648 \u0628\u06c1\u062a\u0631\u06cc\u0646 \u062a\u062d\u0641\u06d2 \u06c1\u06cc\u06ba \u062c\u0648 \u0622\u067e \u06a9\u0648 \u0639\u0637\u0627 \u06a9\u0626\u06d2 \u06af\u0626\u06d2 \u06c1\u06cc\u06ba \u0627\u0646\u06be\u06cc\u06ba \u062e\u0648\u062f \u063a\u0631\u0636 \u0644\u0648\u06af\u0648\u06ba \u067e\u0631 \u0628\u0631\u0628\u0627\u062f \u0645\u062a \u06a9\u0631\u06cc\u06ba\u06d4 ");
        arrr_msgs.add("\ufe8d\ufb58\ufee8\ufeee\ufb9e \ufeb3\ufbaf \ufe8d\ufe97\ufee8\ufbfd \ufeb7\ufb91\ufe8e\ufbfe\ufe98\ufbff\ufb9f \ufee7\ufba7 \ufb90\ufbff\ufea0\ufe8c\ufbff\ufbaf \ufb90\ufba7 \ufeb7\ufb91\ufe8e\ufbfe\ufe98\ufeee\ufb9e \ufb90\ufeee\ufea9\ufeed\ufead \ufb90\ufeae\ufe97\ufbaf \ufb90\ufeae\ufe97\ufbaf \ufe81\ufb58\ufb91\ufbaf \ufe8d\ufb58\ufee8\ufbaf \ufba8\ufbfd \ufe81\ufb56 \ufeb3\ufbaf \ufea9\ufeed\ufead \ufba8\ufeee \ufe9f\ufe8e\ufe8b\ufbff\ufb9f..\ufb58\ufbff\ufe8e\ufead \ufea9\ufbfe\ufea0\ufe8c\ufbff\ufbaf .. \ufb58\ufbff\ufe8e\ufead \ufe91\ufe8e\ufee7\ufb69\ufe8c\ufbff\ufbaf. \u0634\u06a9\u0631\u06cc\u06c1 !!");
        arrr_msgs.add("Yaqeen K Saath Uthaya Hua pehla Qadam Jo Jaanib-e-Manzil Ho Woh Hi Manzil Hay. Sam Rivers");
        arrr_msgs.add("Apnay Nafs Ko Tola Karo, Qabl is K Kah Woh Tola Jaye, Yeh Asaan Hay Tumharay Kal K Hisaab Say. Bright Apps Studio");
        arrr_msgs.add("Jo Tere Aib Say Tujhay Waaqif Karay Who Tera Sahih Dost Hay. Bright Apps Studio");
        arrr_msgs.add("Zaalimoun Ko Muaaf Karna Mazlomoun Par Zul Hay. Bright Apps Studio");
        arrr_msgs.add("Bohot jald 100 Rupay ka mobile card load karnay par Credit ki jagah sirf JAZAKA ALLAH ka aik message mila karega. Sam Rivers");
        arrr_msgs.add("Pani dekh kr aur beth kr pene ki aadat bna len. Sam Rivers");
        arrr_msgs.add("Log dosron k gunahon pr to Allah ka khof krte han, magar apne gunahon se be-khof rehte han.");
        arrr_msgs.add("Bright Apps Studio");
        arrr_msgs.add("Machli (fish) ki aankh (eye) hamesha khuli rehti ha Q K uske papote ni hote.");
        arrr_msgs.add("Mohale me agr oorton ki lrai ho jae to 2,3 oorten peche se halka halka background music bhi de rhi hoti han, \"Aaho-ni-Aaho\" ");
        arrr_msgs.add("Ya Elahi hr jagha teri ata ka sath ho. Jab pare mushkil to mushkil kusha ka sath ho.");
        arrr_msgs.add("Jhoot bol kr jeet jane se, sach bol kr haar jana behtar ha.");
        arrr_msgs.add("Naap-Tol me kami krne walon ka rizaq band kr dia jata ha.");
        arrr_msgs.add("Dunya-o-Akhrat ki misal 2 bivion ki tarhan han. 1 ko razi kro to dosri naraz ho jati ha.");
        arrr_msgs.add("Kheraat dia kro, ta k tumhare bache kherat na mangte phiren.");
        arrr_msgs.add("Agr tum kisi ko khushi ni de sakte, to dukh bhi na do");
        arrr_msgs.add("Jhoot bolne se maal to bik jata ha magar barkat ni rehti");


        Random rand = new Random();
        // Random index from 0 to size-1 across the messages just added.
        int n = rand.nextInt(arrr_msgs.size());
        LayoutInflater inflater =getLayoutInflater();
        // Inflates the custom toast layout, which has the launcher icon beside the chosen message
        // text.
        View layout = inflater.inflate(R.layout.toast, findViewById(R.id.toast_layout_root));
        ImageView imagegview=layout.findViewById(R.id.image);
        TextView text=layout.findViewById(R.id.text);
        imagegview.setImageResource(R.mipmap.ic_launcher);
        text.setText(arrr_msgs.get(n));
        // The same toast is shown three times to keep the message on screen longer
        Toast toast = new Toast(getApplicationContext());
        // Centres the toast on screen with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
        Toast toast2 = new Toast(getApplicationContext());
        toast2.setGravity(Gravity.CENTER, 0, 0);
        toast2.setDuration(Toast.LENGTH_LONG);
        toast2.setView(layout);
        toast2.show();
        Toast toast3 = new Toast(getApplicationContext());
        toast3.setGravity(Gravity.CENTER, 0, 0);
        toast3.setDuration(Toast.LENGTH_LONG);
        toast3.setView(layout);
        toast3.show();

        // Empties the list so the next onDestroy starts from an empty list.
        arrr_msgs.clear();
    }
    /**
     * With a network, tries the store app's market URI first; if no app handles that URI,
     * startActivity throws ActivityNotFoundException and the web store page opens instead. Without
     * a network, it only shows a toast.
     */
    public void GoToAppStore(String packageToLoad) {

        if (DeviceUtils.isNetworkAvailable(MainActivity.this)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageToLoad)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageToLoad)));
            }
        }
        else
        {
            Toast.makeText(MainActivity.this,"Internet not available",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * When the screen leaves the foreground while the service plays and the flag allows it, posts
     * a notification that leads back here.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        if(DeviceUtils.isMyServiceRunning(MainActivity.this)&& isNotificationSet)
        {
            notifyMe();
        }
        }
    }

    /**
     * Posts an auto-cancelling notification whose tap relaunches MainActivity, then schedules its
     * removal. Posting with the fixed ID replaces any earlier playback notification instead of
     * adding a second one.
     */
    public void notifyMe() {

        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

            Notification notification = new NotificationCompat.Builder(this).setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setTicker("Surah Ar Rahman!").setWhen(System.currentTimeMillis())
                    .setAutoCancel(true).setContentTitle("Bright Apps Studio")
                    .setContentText("Surah Ar Rahman").build();
            mgr.notify(VALUE_NOTIFICATION_ID, notification);
        // Remove the notification again after two hours
        mHandler.removeCallbacksAndMessages(null);
        // 7,200,000 ms equals 2 hours (7200 s).
        mHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        mgr.cancel(VALUE_NOTIFICATION_ID);
                    }
                },
                7200000);

        }
    /**
     * Coming back to the foreground removes the notification posted in onPause, but only while the
     * service runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if(DeviceUtils.isMyServiceRunning(MainActivity.this))
              mgr.cancel(VALUE_NOTIFICATION_ID);
        }
    }

}
