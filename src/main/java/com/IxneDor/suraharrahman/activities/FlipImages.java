/*
 * Shows a sequence of image pages in a page-flip view, with the content chosen from the launching
 * intent's extras. onCreate reads the "trans" flag and the "language" string, builds one of two
 * BaseAdapter subclasses and hands it to a FlipViewController, which becomes the whole screen.
 * Each adapter fills a fixed list of six-string pages once, in its constructor. Its getView reuses
 * or inflates a page layout and decodes that page's images from the app's assets through
 * IO.readBitmap. The adapters are inner classes and read the activity's trans field, so one flag
 * set in onCreate controls how every page is laid out.
 */
package com.IxneDor.suraharrahman.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxneDor.suraharrahman.R;
import com.aphidmobile.flip.FlipViewController;
import com.aphidmobile.utils.IO;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that hosts the flip view and picks which page set it shows.
 */
public class FlipImages extends Activity {

    /**
     * Created in onCreate and used again in onResume and onPause, so those two calls rely on
     * onCreate having run first.
     */
    private FlipViewController flipView;
    /**
     * Defaults to false when the extra is absent. It is written only in onCreate and read by every
     * getView call, so all pages of one activity instance use the same mode.
     */
    boolean trans = false;
    /**
     * Selects the adapter and data set. It stays null when the intent has no extras.
     */
    String Language = null;

    /**
     * Adapter selectors passed to MyBaseAdapterUrdu. The constructor receives these same field
     * objects, so its == checks compare identical Integer instances and match.
     */
    final Integer ARABIC_URDU = 0;
    final Integer BENEFITS_URDU = 2;
    final Integer BENEFITS_ENGLISH = 3;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is showing, so reading through the pages does
        // not let the screen time out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The intent is expected to carry a non-null "language" string, because the branches below
        // call equals on it.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // getBoolean returns false when the key is missing, which leaves text translations
            // off.
            trans = b.getBoolean("trans");
            Language = b.getString("language");

        }

        flipView = new FlipViewController(this);

        // Dispatch example: "arabic" and "urdu" both go to the ARABIC_URDU selector, and the
        // adapter then tells them apart by the language string it is also given.
        if (Language.equals("urdu") || Language.equals("arabic")) {
            flipView.setAdapter(new MyBaseAdapterUrdu(this, ARABIC_URDU,Language));
        } else {
            // "benefitsUrdu" selects a two-page set and "benefitsEnglish" a three-page set. Both
            // are image-only pages built by MyBaseAdapterUrdu.
            if(Language.equals("benefitsUrdu")){
                flipView.setAdapter(new MyBaseAdapterUrdu(this, BENEFITS_URDU,Language));
            }else if(Language.equals("benefitsEnglish")){
                flipView.setAdapter(new MyBaseAdapterUrdu(this, BENEFITS_ENGLISH,Language));

            }else{
                // Any other language value, for example "english", falls through to the adapter
                // that shows three verse images with English sentences beside them.
                flipView.setAdapter(new MyBaseAdapter(this));
            }
        }

        // The flip view itself is the content view, so no layout file wraps it.
        setContentView(flipView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity's resume to the flip view, after the superclass call.
        flipView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause in the same way, so the flip view follows the activity's lifecycle.
        flipView.onPause();
    }

    /**
     * Adapter whose pages each pair three asset image names with three English sentences, shown as
     * text in the flip_images2_translation layout.
     */
    private class MyBaseAdapter extends BaseAdapter {

        /**
         * Filled once in the constructor and never changed afterwards. Page position n reads
         * element n directly.
         */
        private List<Data> IMG_DESCRIPTIONS = new ArrayList<Data>();
        private LayoutInflater inflater;

        private MyBaseAdapter(Context context) {
            // The inflater is bound to the activity context. getView also uses that context to
            // reach the AssetManager.
            inflater = LayoutInflater.from(context);
            for (; IMG_DESCRIPTIONS.size() > 0;) {

                IMG_DESCRIPTIONS.remove(0);

            }

            // Each Data lines up image k with sentence k, so changing one image name or sentence
            // means checking its partner in the same slot.
            IMG_DESCRIPTIONS.add(new Data("bismillah.png","55_1.png","55_2.png",
                    "In the name of Allah, the Most Beneficent, the Most Merciful.",
                    "The Most Compassionate (is He),",
                    "Who (Himself) taught the Qur’an to (the Arab Messenger [blessings and peace be upon him])."));
            IMG_DESCRIPTIONS.add(new Data("55_3.png","55_4.png","55_5.png",
                    "He is the One Who created (this Absolutely Perfect) man.",
                    "He alone taught him the art of expression and communication (i.e. taught the True Messenger ma kana wa ma yakun)",
                    "The sun and the moon are rotating according to the configuration determined (by Him)."));
            IMG_DESCRIPTIONS.add(new Data("55_6.png","55_7.png","55_8.png",
                    "And the herbs spread over the earth and all (species of) the trees prostrate themselves (to Him alone).",
                    "And He is the One Who has maintained the sky raised high and (He is the One) Who has set up the balance (for justice),",
                    "So that you violate not the balance while weighing."));
            IMG_DESCRIPTIONS.add(new Data("55_9.png","55_10.png","55_11.png",
                    "And keep weighing justly and do not make the balance fall short.",
                    "He is the One Who has spread out the earth for the creatures.",
                    "There are fruits in it and blossom-bearing date-palms,"));
            // 55_18.png is the recurring refrain image and is always paired with the same refrain
            // sentence. That is why it appears in many slots across pages.
            IMG_DESCRIPTIONS.add(new Data("55_12.png","55_18.png","55_14.png",
                    "And chaff-covered grain and fragrant (fruits) blooms.",
                    "So, (O assembly of jinn and men,) which of your Lord’s blessings will you deny?",
                    "He is the One Who created man from a dry mud sounding like earthenware,"));
            IMG_DESCRIPTIONS.add(new Data("55_15.png","55_18.png","55_17.png",
                    "And created the jinn from a flame of fire.",
                    "So which of your Lord’s blessings will you both deny?",
                    "(He alone is) the Lord of both the easts and (He alone is) the Lord of both the wests."));
            IMG_DESCRIPTIONS.add(new Data("55_18.png","55_19.png","55_20.png",
                    "So which of your Lord’s blessings will you both deny?",
                    "He is the One Who has made the two seas flow that join each other;",
                    "There is a barrier between them; they cannot breach (their respective) limits."));
            IMG_DESCRIPTIONS.add(new Data("55_18.png","55_22.png","55_18.png",

                    "So which of your Lord’s blessings will you both deny?",
                    "The pearls (shading green) and corals (shading red) come forth from both (the seas).",
                    "So which of your Lord’s blessings will you both deny?"));
            IMG_DESCRIPTIONS.add(new Data("55_24.png","55_18.png","55_26.png",
                    "(Under) His (control) are (also) the big vessels with lofty sails raised high (anchoring or sailing) in the sea like mountains.",
                    "So which of your Lord’s blessings will you both deny?",
                    "Whoever is on the earth will perish."));
            IMG_DESCRIPTIONS.add(new Data("55_27.png","55_18.png","55_29.png",
                    "And the Essence of your Lord, Who is the Master of Glory and Splendour and the Master of Bounty and Honour will remain.",
                    "So which of your Lord’s blessings will you both deny?",
                    "All that are in the heavens and the earth beg from Him alone. Every moment His Glory manifests anew."));
            IMG_DESCRIPTIONS.add(new Data("55_18.png","55_31.png","55_18.png",
                    "So which of your Lord’s blessings will you both deny?",
                    "O both the groups (of men and jinn,) soon shall We attend to your account.",
                    "So which of your Lord’s blessings will you both deny?"));
            // Verse 33 is split across two images, 55_33_a.png and 55_33_b.png, each with its own
            // half of the sentence.
            IMG_DESCRIPTIONS.add(new Data("55_33_a.png","55_33_b.png","55_18.png",
                    "O company of the jinn and men! If you have the power to go across the boundaries of the heaven and the earth",
                    "(and overpower the universe), then go ahead. Whichever station (heavenly sphere) you will go to, there too will be His Kingdom alone.",
                    "So which of your Lord’s blessings will you both deny?"));
            IMG_DESCRIPTIONS.add(new Data("55_35.png","55_18.png","55_37.png",
                    "The flames of pure (i.e. smokeless) fire will be sent upon both of you and (flameless) smoke (too will be sent) and you both will be unable to escape from them.",
                    "So which of your Lord’s blessings will you both deny?",
                    "And when heavens will split apart and will become rosy like burnt oil (or red leather),"));
            IMG_DESCRIPTIONS.add(new Data("55_18.png","55_39.png","55_18.png",
                    "So which of your Lord’s blessings will you both deny?",
                    "That Day no man or jinn will be asked about his sin.",
                    "So which of your Lord’s blessings will you both deny?"));
            IMG_DESCRIPTIONS.add(new Data("55_41.png","55_18.png","55_43.png",
                    "The evildoers will be recognized by the darkness of their faces and so they will be pulled, seized by their forelocks and feet.",
                    "So which of your Lord’s blessings will you both deny?",
                    "(It will be said to them:) ‘It is this Hell which the evildoers used to deny.’"));
            IMG_DESCRIPTIONS.add(new Data("55_44.png","55_18.png","55_46.png",
                    "They will move about in that (Hell) and in the boiling hot water.",
                    "So which of your Lord’s blessings will you both deny?",
                    "And whoever fears standing before his Lord (for Meeting), for him are two Gardens."));
            IMG_DESCRIPTIONS.add(new Data("55_18.png","55_48.png","55_18.png",
                    "So which of your Lord’s blessings will you both deny?",
                    "They are (green and fresh Gardens) with deep thick branches.",
                    "So which of your Lord’s blessings will you both deny?"));
            IMG_DESCRIPTIONS.add(new Data("55_50.png","55_18.png","55_52.png",
                    "Two springs are flowing in both of them.",
                    "So which of your Lord’s blessings will you both deny?",
                    "In them are two kinds of every fruit."));
            IMG_DESCRIPTIONS.add(new Data("55_18.png","55_54.png","55_18.png",
                    "So which of your Lord’s blessings will you both deny?",
                    "The residents of Paradise will be reclining on couches lined with fine and thick brocade (i.e. satin) and the fruits of both the Gardens will be hanging low (over them).",
                    "So which of your Lord’s blessings will you both deny?"));
            IMG_DESCRIPTIONS.add(new Data("55_56.png","55_18.png","55_58.png",
                    "And in them will be (chaste maidens) with downcast looks, untouched either by any man or by any jinn.",
                    "So which of your Lord’s blessings will you both deny?",
                    "As if they (chaste maidens) were rubies and pearls."));
            IMG_DESCRIPTIONS.add(new Data("55_18.png","55_60.png","55_18.png",
                    "So which of your Lord’s blessings will you both deny?",
                    "The reward of good cannot be anything but good.",
                    "So which of your Lord’s blessings will you both deny?"));
            IMG_DESCRIPTIONS.add(new Data("55_62.png","55_18.png","55_64.png",
                    "And apart from these two there are also two more gardens (for them).",
                    "So which of your Lord’s blessings will you both deny?",
                    "Both appear deep green tinting black."));
            IMG_DESCRIPTIONS.add(new Data("55_18.png","55_66.png","55_18.png",
                    "So which of your Lord’s blessings will you both deny?",
                    "There are two springs which will be gushing with force in these two (as well).",
                    "So which of your Lord’s blessings will you both deny?"));
            IMG_DESCRIPTIONS.add(new Data("55_68.png","55_18.png","55_70.png",
                    "In them also there are fruits, date-palms and pomegranates.",
                    "So which of your Lord’s blessings will you both deny?",
                    "In them are pious and beautiful (chaste maidens as well)."));
            IMG_DESCRIPTIONS.add(new Data("55_18.png","55_72.png","55_18.png",
                    "So which of your Lord’s blessings will you both deny?",
                    "The maidens who are veiling, confined in tents.",
                    "So which of your Lord’s blessings will you both deny?"));
            IMG_DESCRIPTIONS.add(new Data("55_74.png","55_18.png","55_76.png",
                    "Untouched before either by any man or jinn.",
                    "So which of your Lord’s blessings will you both deny?",
                    "(The residents of Paradise) will be (sitting) reclining on cushions over green carpets and rare and exquisite fine rugs."));
            // The last page ends with bismillah.png and its sentence again, so the set closes the
            // way it opened.
            IMG_DESCRIPTIONS.add(new Data("55_18.png","55_78.png","bismillah.png",
                    "So which of your Lord’s blessings will you both deny?",
                    "Most Blessed is the Name of your Lord, the Master of Glory and Splendour and the Master of Bounty and Honour.",
                    "In the name of Allah, the Most Beneficent, the Most Merciful."));

        }

        @Override
        public int getCount() {

            // Returns 27 for the list built above, one per Data entry.
            return IMG_DESCRIPTIONS.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the Data. Code that needs page content must read
            // IMG_DESCRIPTIONS.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions. They stay stable because the list never changes after
            // construction.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Inflates only when there is no recycled page. With a null parent, the root's layout
            // params are not resolved against a container.
            if (view == null) {
                view = inflater.inflate(R.layout.flip_images2_translation, null);

            }
            // Position must be in 0..getCount()-1, otherwise ArrayList.get throws
            // IndexOutOfBoundsException.
            Data obj = IMG_DESCRIPTIONS.get(position);
            ImageView imageView = view.findViewById(R.id.iv1);
            // The three bitmaps are decoded from assets on every bind. Nothing in this adapter
            // caches them.
            imageView.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.imageFilename));
            imageView = view.findViewById(R.id.iv2);
            imageView.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.imageFilename2));
            imageView = view.findViewById(R.id.iv3);
            imageView.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.imageFilename3));
            // Text is written only in translation mode. Since trans is fixed for the activity, a
            // recycled view never carries text from the other mode.
            if(trans){
                TextView tv = view.findViewById(R.id.tv1);
                tv.setText(obj.translation);
                TextView tv2 = view.findViewById(R.id.tv2);
                tv2.setText(obj.translation2);
                TextView tv3 = view.findViewById(R.id.tv3);
                tv3.setText(obj.translation3);
            }
            return view;
        }

        /**
         * Holder for one page: three image asset names and the three sentences shown beside them.
         */
        private class Data {
            private Data(String imageFilename, String imageFilename2,String imageFilename3,
                        String translation, String translation2, String translation3) {
                this.imageFilename = imageFilename;
                this.imageFilename2 = imageFilename2;
                this.imageFilename3 = imageFilename3;
                this.translation = translation;
                this.translation2 = translation2;
                this.translation3 = translation3;
            }
            public String imageFilename, imageFilename2, imageFilename3, translation, translation2, translation3;
        }
    }

    /**
     * Adapter whose six strings per page are all asset image names, laid out in the six image
     * slots of flip_images_urdu_translation. The val and Language pair decides which data set it
     * loads.
     */
    private class MyBaseAdapterUrdu extends BaseAdapter {

        private List<Data> IMG_DESCRIPTIONS = new ArrayList<Data>();
        private LayoutInflater inflater;

        /**
         * The Language parameter hides the outer field of the same name. onCreate passes that same
         * field value.
         */
        private MyBaseAdapterUrdu(Context context, Integer val, String Language) {
            inflater = LayoutInflater.from(context);
            for (; IMG_DESCRIPTIONS.size() > 0;) {

                IMG_DESCRIPTIONS.remove(0);

            }

            // Selection table: ARABIC_URDU with "urdu" gives 27 pages (three verse images plus
            // their three translation images); ARABIC_URDU with "arabic" gives 14 pages of six
            // verse images; BENEFITS_URDU gives 2 pages; BENEFITS_ENGLISH gives 3. Any other
            // combination leaves the list empty, so getCount returns 0.
            if (val == ARABIC_URDU && Language.equals("urdu")) {
                // Fields 1–3 are verse images and fields 4–6 are their translation images, in the
                // same order. For example, bismillah.png pairs with bismillah_translation.png.
                IMG_DESCRIPTIONS.add(new Data("bismillah.png","55_1.png","55_2.png","bismillah_translation.png","1.gif","2.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_3.png","55_4.png","55_5.png","3.gif","4.gif","5.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_6.png","55_7.png","55_8.png","6.gif","7.gif","8.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_9.png","55_10.png","55_11.png","9.gif","10.gif","11.gif"));
                // Every 55_18.png refrain in this set is matched by nemat.gif in the same position
                // among the translation fields.
                IMG_DESCRIPTIONS.add(new Data("55_12.png","55_18.png", "55_14.png","12.gif","nemat.gif","14.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_15.png","55_18.png", "55_17.png","15.gif","nemat.gif","17.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_19.png", "55_20.png","nemat.gif","19.gif","20.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_22.png","55_18.png","nemat.gif","22.gif","nemat.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_24.png","55_18.png","55_26.png","24.gif","nemat.gif","26.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_27.png","55_18.png","55_29.png","27.gif","nemat.gif","29.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_31.png","55_18.png","nemat.gif","31.gif","nemat.gif"));
                // The split verse 33 uses png translation images 33_a.png and 33_b.png instead of
                // the numbered gifs.
                IMG_DESCRIPTIONS.add(new Data("55_33_a.png","55_33_b.png","55_18.png","33_a.png","33_b.png","nemat.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_35.png","55_18.png","55_37.png","35.gif","nemat.gif","37.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_39.png","55_18.png","nemat.gif","39.gif","nemat.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_41.png","55_18.png","55_43.png","41.gif","nemat.gif","43.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_44.png","55_18.png","55_46.png","44.gif","nemat.gif","46.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png",  "55_48.png","55_18.png","nemat.gif","48.gif","nemat.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_50.png", "55_18.png","55_52.png","50.gif","nemat.gif","52.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_54.png","55_18.png","nemat.gif","54.gif","nemat.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_56.png","55_18.png","55_58.png","56.gif","nemat.gif","58.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_60.png","55_18.png","nemat.gif","60.gif","nemat.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_62.png","55_18.png","55_64.png","62.gif","nemat.gif","64.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_66.png","55_18.png","nemat.gif","66.gif","nemat.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_68.png","55_18.png","55_70.png","68.gif","nemat.gif","70.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_72.png","55_18.png","nemat.gif","72.gif","nemat.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_74.png","55_18.png","55_76.png","74.gif","nemat.gif","76.gif"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_78.png","bismillah.png","nemat.gif","78.gif","bismillah_translation.png"));
            } else if (val == ARABIC_URDU && Language.equals("arabic")) {
                // Packs six consecutive verse images per page, here bismillah.png followed by 55_1
                // through 55_5. The translation fields therefore hold verse images in this set.
                IMG_DESCRIPTIONS.add(new Data("bismillah.png","55_1.png","55_2.png","55_3.png","55_4.png","55_5.png"));
                IMG_DESCRIPTIONS.add(new Data("55_6.png","55_7.png","55_8.png","55_9.png","55_10.png","55_11.png"));
                IMG_DESCRIPTIONS.add(new Data("55_12.png","55_18.png","55_14.png","55_15.png","55_18.png","55_17.png"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_19.png","55_20.png","55_18.png","55_22.png","55_18.png"));
                IMG_DESCRIPTIONS.add(new Data("55_24.png","55_18.png","55_26.png","55_27.png","55_18.png","55_29.png"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_31.png","55_18.png","55_33_a.png","55_33_b.png","55_18.png"));
                IMG_DESCRIPTIONS.add(new Data("55_35.png","55_18.png","55_37.png","55_18.png","55_39.png","55_18.png"));
                IMG_DESCRIPTIONS.add(new Data("55_41.png","55_18.png","55_43.png","55_44.png","55_18.png","55_46.png"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png",  "55_48.png","55_18.png","55_50.png","55_18.png","55_52.png"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_54.png","55_18.png","55_56.png","55_18.png","55_58.png"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_60.png","55_18.png","55_62.png","55_18.png","55_64.png"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_66.png","55_18.png","55_68.png","55_18.png","55_70.png"));
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_72.png","55_18.png","55_74.png","55_18.png","55_76.png"));
                // After the closing bismillah.png, the last page continues with 55_1, 55_2 and
                // 55_3 to fill its six slots.
                IMG_DESCRIPTIONS.add(new Data("55_18.png","55_78.png","bismillah.png","55_1.png","55_2.png","55_3.png"));
            } else if(val == BENEFITS_URDU){
                // Odd-numbered images sit in the first three fields and even-numbered images in
                // the last three. In translation mode, image 1 lands in iv1 and image 2 in iv11,
                // and so on.
                IMG_DESCRIPTIONS.add(new Data("benefits_urdu1.png","benefits_urdu3.png","benefits_urdu5.png",
                                                                   "benefits_urdu2.png","benefits_urdu4.png","benefits_urdu6.png"));

                IMG_DESCRIPTIONS.add(new Data("benefits_urdu7.png","benefits_urdu9.png","benefits_urdu11.png",
                                                                   "benefits_urdu8.png","benefits_urdu10.png","benefits_urdu12.png"));
            }else if (val == BENEFITS_ENGLISH){
                IMG_DESCRIPTIONS.add(new Data("benefits_english1.png","benefits_english3.png","benefits_english5.png",
                        "benefits_english2.png","benefits_english4.png","benefits_english6.png"));

                IMG_DESCRIPTIONS.add(new Data("benefits_english7.png","benefits_english9.png","benefits_english11.png",
                        "benefits_english8.png","benefits_english10.png","benefits_english12.png"));

                IMG_DESCRIPTIONS.add(new Data("benefits_english13.png","benefits_english15.png","benefits_english17.png",
                        "benefits_english14.png","benefits_english16.png","benefits_english18.png"));
            }
        }

        @Override
        public int getCount() {

            // Returns 27, 14, 2 or 3 depending on the data set, or 0 when no branch matched.
            return IMG_DESCRIPTIONS.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the Data, as in the other adapter.
            return position;
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, which stay valid because the list is fixed after construction.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                // This layout has six image views, iv1, iv2, iv3, iv11, iv22 and iv33. A recycled
                // view is reused as-is, and all six images are reset below.
                view = inflater.inflate(R.layout.flip_images_urdu_translation, null);
            }
            // Position must be within 0..getCount()-1 for get to succeed.
            Data obj = IMG_DESCRIPTIONS.get(position);

            // Translation mode puts fields 1–3 in iv1..iv3 and fields 4–6 in iv11..iv33, so ivN
            // and ivNN show field N and field N+3. For example, the first Urdu page gets
            // iv1=bismillah.png and iv11=bismillah_translation.png.
            if(trans){
                ImageView imageView = view.findViewById(R.id.iv1);
                imageView.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.imageFilename));
                ImageView imageView2 = view.findViewById(R.id.iv2);
                imageView2.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.imageFilename2));
                ImageView imageView3 = view.findViewById(R.id.iv3);
                imageView3.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.imageFilename3));
                ImageView imageView4 = view.findViewById(R.id.iv11);
                imageView4.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.translation));
                ImageView imageView5 = view.findViewById(R.id.iv22);
                imageView5.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.translation2));
                ImageView imageView6 = view.findViewById(R.id.iv33);
                imageView6.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.translation3));
            }else{
                ImageView imageView = view.findViewById(R.id.iv1);
                imageView.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.imageFilename));
                ImageView imageView2 = view.findViewById(R.id.iv11);
                imageView2.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.imageFilename2));
                ImageView imageView3 = view.findViewById(R.id.iv2);
                imageView3.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.imageFilename3));
                ImageView imageView4 = view.findViewById(R.id.iv22);
                imageView4.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.translation));
                ImageView imageView5 = view.findViewById(R.id.iv3);
                imageView5.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.translation2));
                ImageView imageView6 = view.findViewById(R.id.iv33);
                imageView6.setImageBitmap(IO.readBitmap(inflater.getContext().getAssets(), obj.translation3));
            }


            return view;
        }


        /**
         * Holder for one page's six asset image names. Despite their names, the translation fields
         * can hold verse or benefit images depending on the data set.
         */
        private class Data {
            private Data(String imageFilename, String imageFilename2, String imageFilename3, String translation, String translation2, String translation3) {
                this.imageFilename = imageFilename;
                this.imageFilename2 = imageFilename2;
                this.imageFilename3 = imageFilename3;
                this.translation = translation;
                this.translation2 = translation2;
                this.translation3 = translation3;
            }
            public String imageFilename, imageFilename2, imageFilename3, translation, translation2, translation3;

        }
    }

}
