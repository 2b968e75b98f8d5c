/*
 * Fragment presenting a grid of aspect-ratio buttons that start a new slideshow project. onCreate
 * parses the "ratio.json" asset into ratios, onCreateView binds each button, and onViewCreated
 * registers the fragment as their click listener. A click logs an analytics event taken from
 * ratios at a fixed index for that button, then applyRatioAndOpen stores the width and height
 * ratio and calls requestStoragePermission. That method either opens the editor at once on API 34
 * and above or asks Dexter for storage permissions, with PermissionResultDispatcher handling the
 * result. openEditor builds a SlideShowJson from ratioWidth and ratioHeight and launches an
 * ActivityRequest carrying a bundle of editor options, so those fields and isCustomCyo must be set
 * before it runs.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

public class HomeCreateFragment extends BaseFragment implements View.OnClickListener {
    public static final int NO_FLAG = 0;
    /**
     * Copied from the inherited hostActivity in onAttach; the permission, dialog and editor paths
     * all require it to be non-null and alive.
     */
    public Activity activity;
    public RelativeLayout genCustomButton, genLandscape169Button, genPortrait23Button, genPortrait916Button, genPortrait45Button, genSquare11Button;
    public RelativeLayout fbPost19Button, fbStory916Button, fbPost11Button, fbCover169Button, fbAdvertise1911Button;
    public RelativeLayout instaPost11Button, instaReels916Button, instaStory916Button, instaPost45Button, youtubeVideo169Button;
    public RelativeLayout linkPost11Button, linkStory916Button, linkPost45Button, linkPost169Button, linkPost23Button;
    public RelativeLayout twitterPost169Button, twitterPost11Button;
    public ImageView proLabel;
    public Gson gson;
    public SlideShowJson videoJson;
    /**
     * Emptied at the start of each openEditor call, then passed to the request as its selected
     * items.
     */
    public final ArrayList selectedItems = new ArrayList<>();
    /**
     * Set to true only by the pro custom button and reset to false by every preset button; it is
     * forwarded to the editor in both the bundle and the request.
     */
    public boolean isCustomCyo = false;
    /**
     * Written only by applyRatioAndOpen and read by openEditor; the custom path leaves whatever
     * the last preset stored, which is 0 before any preset is chosen.
     */
    public float ratioWidth, ratioHeight;
    /**
     * The entry order must match the fixed indexes used in onClick, 0 for the first general
     * landscape button through 21 for twitterPost11Button.
     */
    public ArrayList<RatioOption> ratios;

    public HomeCreateFragment() {
        new ArrayList<>();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Cached here because the later permission and editor callbacks check this field rather
        // than the inherited one.
        activity = hostActivity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup returns null when the inflated layout has no view with that id;
        // onViewCreated checks for this.
        View view = inflater.inflate(R.layout.fragment_home_create, container, false);
        proLabel = view.findViewById(R.id.proLabel);
        genCustomButton = view.findViewById(R.id.btn_gen_custom);
        genLandscape169Button = view.findViewById(R.id.btn_gen_landscape_16_9);
        genPortrait23Button = view.findViewById(R.id.btn_gen_portrait_2_3);
        genPortrait916Button = view.findViewById(R.id.btn_gen_portrait_9_16);
        genPortrait45Button = view.findViewById(R.id.btn_gen_portrait_4_5);
        genSquare11Button = view.findViewById(R.id.btn_gen_square_1_1);
        fbPost19Button = view.findViewById(R.id.btn_fb_1_9_1_post);
        fbStory916Button = view.findViewById(R.id.btn_fb_story_9_16);
        fbPost11Button = view.findViewById(R.id.btn_fb_post_1_1);
        fbCover169Button = view.findViewById(R.id.btn_fb_cover_16_9);
        fbAdvertise1911Button = view.findViewById(R.id.btn_fb_advertise_1_91_1);
        instaPost11Button = view.findViewById(R.id.btn_insta_post_1_1);
        instaReels916Button = view.findViewById(R.id.btn_insta_reels_9_16);
        instaStory916Button = view.findViewById(R.id.btn_insta_story_9_16);
        instaPost45Button = view.findViewById(R.id.btn_insta_post_4_5);
        youtubeVideo169Button = view.findViewById(R.id.btn_youtube_video_16_9);
        linkPost11Button = view.findViewById(R.id.btn_link_post_1_1);
        linkStory916Button = view.findViewById(R.id.btn_link_story_9_16);
        linkPost45Button = view.findViewById(R.id.btn_link_post_4_5);
        linkPost169Button = view.findViewById(R.id.btn_link_post_16_9);
        linkPost23Button = view.findViewById(R.id.btn_link_post_2_3);
        twitterPost169Button = view.findViewById(R.id.btn_twitter_post_16_9);
        twitterPost11Button = view.findViewById(R.id.btn_twitter_post_1_1);
        return view;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read once per fragment creation; the result of getCustomRatio becomes the ratios list
        // and may be null, which onClick tolerates.
        String json = ActivityUtils3.readAssetText(getActivity(), "ratio.json");
        CustomRatioConfig config = new Gson().fromJson(json, CustomRatioConfig.class);
        if (config.getCustomRatio() != null) {
            config.getCustomRatio().size();
        }
        ratios = config.getCustomRatio();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only buttons found in the layout get the listener; a missing view leaves that option
        // without a handler and with no error.
        if (genCustomButton != null) {
            genCustomButton.setOnClickListener(this);
        }
        if (genLandscape169Button != null) {
            genLandscape169Button.setOnClickListener(this);
        }
        if (genPortrait23Button != null) {
            genPortrait23Button.setOnClickListener(this);
        }
        if (genPortrait916Button != null) {
            genPortrait916Button.setOnClickListener(this);
        }
        if (genPortrait45Button != null) {
            genPortrait45Button.setOnClickListener(this);
        }
        if (genSquare11Button != null) {
            genSquare11Button.setOnClickListener(this);
        }
        if (fbPost19Button != null) {
            fbPost19Button.setOnClickListener(this);
        }
        if (fbStory916Button != null) {
            fbStory916Button.setOnClickListener(this);
        }
        if (fbPost11Button != null) {
            fbPost11Button.setOnClickListener(this);
        }
        if (fbCover169Button != null) {
            fbCover169Button.setOnClickListener(this);
        }
        if (fbAdvertise1911Button != null) {
            fbAdvertise1911Button.setOnClickListener(this);
        }
        if (instaPost11Button != null) {
            instaPost11Button.setOnClickListener(this);
        }
        if (instaReels916Button != null) {
            instaReels916Button.setOnClickListener(this);
        }
        if (instaStory916Button != null) {
            instaStory916Button.setOnClickListener(this);
        }
        if (instaPost45Button != null) {
            instaPost45Button.setOnClickListener(this);
        }
        if (youtubeVideo169Button != null) {
            youtubeVideo169Button.setOnClickListener(this);
        }
        if (linkPost11Button != null) {
            linkPost11Button.setOnClickListener(this);
        }
        if (linkStory916Button != null) {
            linkStory916Button.setOnClickListener(this);
        }
        if (linkPost45Button != null) {
            linkPost45Button.setOnClickListener(this);
        }
        if (linkPost169Button != null) {
            linkPost169Button.setOnClickListener(this);
        }
        if (linkPost23Button != null) {
            linkPost23Button.setOnClickListener(this);
        }
        if (twitterPost169Button != null) {
            twitterPost169Button.setOnClickListener(this);
        }
        if (twitterPost11Button != null) {
            twitterPost11Button.setOnClickListener(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (proLabel != null) {
            // Checked on every resume, so the label follows the current pro status each time the
            // fragment returns to the foreground.
            if (AppPreferences.getInstance().isProUser()) {
                proLabel.setVisibility(View.GONE);
            } else {
                proLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Each preset case follows the same two steps: log the matching ratios entry if the list
        // and that entry are non-null, then open the editor with the ratio as width and height.
        switch (view.getId()) {
            case R.id.btn_gen_custom:
                // Pro users reach the custom path: any previous project JSON is cleared and
                // isCustomCyo is set before the permission step, so openEditor sees the custom
                // flag.
                if (AppPreferences.getInstance().isProUser()) {
                    if (videoJson != null) {
                        videoJson = null;
                    }
                    isCustomCyo = true;
                    try {
                        if (activity != null && isAdded()) {
                            requestStoragePermission();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // Non-pro users get the bottom sheet instead, tagged come_from=pro_card, and only
                // while the host activity is alive and the fragment is attached.
                if (ActivityUtils.isActivityAlive(hostActivity) && isAdded()) {
                    Bundle bundle = BundleUtils.of("come_from", "pro_card");
                    FragmentActivity fragmentActivity = getActivity();
                    Navigator.getInstance().showBottomExportSheet(fragmentActivity, bundle, new MultiCallback(11));
                }
                return;
            case R.id.btn_gen_landscape_16_9:
                // The index must exist in ratios; get throws IndexOutOfBoundsException for a
                // shorter list, because the check covers only a null list or a null entry.
                if (ratios != null && ratios.get(0) != null) {
                    trackCustomOption(ratios.get(0).getName(), ratios.get(0).getRatio());
                }
                // Width comes first: 16 by 9 is landscape, while the 9 by 16 buttons below are
                // portrait.
                applyRatioAndOpen(16.0f, 9.0f);
                return;
            case R.id.btn_gen_portrait_2_3:
                if (ratios != null && ratios.get(1) != null) {
                    trackCustomOption(ratios.get(1).getName(), ratios.get(1).getRatio());
                }
                applyRatioAndOpen(2.0f, 3.0f);
                return;
            case R.id.btn_gen_portrait_9_16:
                if (ratios != null && ratios.get(2) != null) {
                    trackCustomOption(ratios.get(2).getName(), ratios.get(2).getRatio());
                }
                applyRatioAndOpen(9.0f, 16.0f);
                return;
            case R.id.btn_gen_portrait_4_5:
                if (ratios != null && ratios.get(3) != null) {
                    trackCustomOption(ratios.get(3).getName(), ratios.get(3).getRatio());
                }
                applyRatioAndOpen(4.0f, 5.0f);
                return;
            case R.id.btn_gen_square_1_1:
                if (ratios != null && ratios.get(4) != null) {
                    trackCustomOption(ratios.get(4).getName(), ratios.get(4).getRatio());
                }
                applyRatioAndOpen(1.0f, 1.0f);
                return;
            case R.id.btn_fb_1_9_1_post:
                if (ratios != null && ratios.get(5) != null) {
                    trackCustomOption(ratios.get(5).getName(), ratios.get(5).getRatio());
                }
                // Ratios may be fractional, as here with 1.9 by 1 and below with 1.91 by 1; they
                // are passed through as floats.
                applyRatioAndOpen(1.9f, 1.0f);
                return;
            case R.id.btn_fb_story_9_16:
                if (ratios != null && ratios.get(6) != null) {
                    trackCustomOption(ratios.get(6).getName(), ratios.get(6).getRatio());
                }
                // Several buttons share the same numbers, such as the 9 by 16 story and reels
                // options; only the analytics entry they log differs.
                applyRatioAndOpen(9.0f, 16.0f);
                return;
            case R.id.btn_fb_post_1_1:
                if (ratios != null && ratios.get(7) != null) {
                    trackCustomOption(ratios.get(7).getName(), ratios.get(7).getRatio());
                }
                applyRatioAndOpen(1.0f, 1.0f);
                return;
            case R.id.btn_fb_cover_16_9:
                if (ratios != null && ratios.get(8) != null) {
                    trackCustomOption(ratios.get(8).getName(), ratios.get(8).getRatio());
                }
                applyRatioAndOpen(16.0f, 9.0f);
                return;
            case R.id.btn_fb_advertise_1_91_1:
                if (ratios != null && ratios.get(9) != null) {
                    trackCustomOption(ratios.get(9).getName(), ratios.get(9).getRatio());
                }
                applyRatioAndOpen(1.91f, 1.0f);
                return;
            case R.id.btn_insta_post_1_1:
                if (ratios != null && ratios.get(10) != null) {
                    trackCustomOption(ratios.get(10).getName(), ratios.get(10).getRatio());
                }
                // Index 10 is the first entry of the instaPost group.
                applyRatioAndOpen(1.0f, 1.0f);
                return;
            case R.id.btn_insta_reels_9_16:
                if (ratios != null && ratios.get(11) != null) {
                    trackCustomOption(ratios.get(11).getName(), ratios.get(11).getRatio());
                }
                applyRatioAndOpen(9.0f, 16.0f);
                return;
            case R.id.btn_insta_story_9_16:
                if (ratios != null && ratios.get(12) != null) {
                    trackCustomOption(ratios.get(12).getName(), ratios.get(12).getRatio());
                }
                applyRatioAndOpen(9.0f, 16.0f);
                return;
            case R.id.btn_insta_post_4_5:
                if (ratios != null && ratios.get(13) != null) {
                    trackCustomOption(ratios.get(13).getName(), ratios.get(13).getRatio());
                }
                applyRatioAndOpen(4.0f, 5.0f);
                return;
            case R.id.btn_youtube_video_16_9:
                if (ratios != null && ratios.get(14) != null) {
                    trackCustomOption(ratios.get(14).getName(), ratios.get(14).getRatio());
                }
                applyRatioAndOpen(16.0f, 9.0f);
                return;
            case R.id.btn_link_post_1_1:
                if (ratios != null && ratios.get(15) != null) {
                    // Index 15 is the first entry of the linkPost group.
                    trackCustomOption(ratios.get(15).getName(), ratios.get(15).getRatio());
                }
                applyRatioAndOpen(1.0f, 1.0f);
                return;
            case R.id.btn_link_story_9_16:
                if (ratios != null && ratios.get(16) != null) {
                    trackCustomOption(ratios.get(16).getName(), ratios.get(16).getRatio());
                }
                applyRatioAndOpen(9.0f, 16.0f);
                return;
            case R.id.btn_link_post_4_5:
                if (ratios != null && ratios.get(17) != null) {
                    trackCustomOption(ratios.get(17).getName(), ratios.get(17).getRatio());
                }
                applyRatioAndOpen(4.0f, 5.0f);
                return;
            case R.id.btn_link_post_16_9:
                if (ratios != null && ratios.get(18) != null) {
                    trackCustomOption(ratios.get(18).getName(), ratios.get(18).getRatio());
                }
                applyRatioAndOpen(16.0f, 9.0f);
                return;
            case R.id.btn_link_post_2_3:
                if (ratios != null && ratios.get(19) != null) {
                    trackCustomOption(ratios.get(19).getName(), ratios.get(19).getRatio());
                }
                applyRatioAndOpen(2.0f, 3.0f);
                return;
            case R.id.btn_twitter_post_16_9:
                if (ratios != null && ratios.get(20) != null) {
                    trackCustomOption(ratios.get(20).getName(), ratios.get(20).getRatio());
                }
                applyRatioAndOpen(16.0f, 9.0f);
                return;
            case R.id.btn_twitter_post_1_1:
                if (ratios != null && ratios.get(21) != null) {
                    trackCustomOption(ratios.get(21).getName(), ratios.get(21).getRatio());
                }
                // Index 21 is the last entry read, so ratios needs at least 22 elements for every
                // button to log.
                applyRatioAndOpen(1.0f, 1.0f);
                return;
            default:
                return;
        }
    }

    /**
     * Logs a "cyo_option" event whose bundle carries the option's name and ratio strings as taken
     * from the matching ratios entry.
     */
    public static void trackCustomOption(String optionName, String ratio) {
        Bundle bundle = new Bundle();
        bundle.putString("name", optionName);
        bundle.putString("ratio", ratio);
        TaggedHolder.getDefault().logAnalyticsEvent("cyo_option", bundle);
    }

    public final void applyRatioAndOpen(float widthRatio, float heightRatio) {
        if (videoJson != null) {
            videoJson = null;
        }
        // Resetting here keeps a preset chosen after a custom tap from being sent to the editor as
        // custom.
        isCustomCyo = false;
        // When the activity is gone or the fragment is detached, the click only clears state and
        // stores no ratio.
        if (ActivityUtils.isActivityAlive(hostActivity) && isAdded()) {
            ratioWidth = widthRatio;
            ratioHeight = heightRatio;
            try {
                if (activity != null && isAdded()) {
                    requestStoragePermission();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public final void requestStoragePermission() {
        if (ActivityUtils.isActivityAlive(activity)) {
            // On API 34 and above no permission request is made and the editor opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                openEditor();
                return;
            }
            // The permission set depends on the API level: 33 gives READ_EXTERNAL_STORAGE plus
            // READ_MEDIA_IMAGES, 29 to 32 and 34 and above give only the read permission, and
            // below 29 adds WRITE_EXTERNAL_STORAGE.
            ArrayList<String> permissions = CacheManager.arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // onSameThread makes Dexter deliver results on the calling thread;
            // PermissionResultDispatcher receives this fragment and code 10, and errors go to
            // MultiCallback with code 12.
            Dexter.withContext(activity)
                    .withPermissions(permissions)
                    .withListener(new PermissionResultDispatcher(this, 10))
                    .withErrorListener(new MultiCallback(12))
                    .onSameThread()
                    .check();
        }
    }

    /**
     * Static helper taking the fragment explicitly; it does nothing unless the fragment's activity
     * is alive and the fragment is attached.
     */
    public static void showPermissionDialog(HomeCreateFragment homeCreateFragment) {
        if (!ActivityUtils.isActivityAlive(homeCreateFragment.activity) || !homeCreateFragment.isAdded()) {
            return;
        }
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                homeCreateFragment.getString(R.string.need_permission_title),
                homeCreateFragment.getString(R.string.need_permission_message),
                homeCreateFragment.getString(R.string.goto_settings),
                homeCreateFragment.getString(R.string.label_cancel)
        );
        // The settings and cancel choices are handled by DialogCallback3 with this fragment and
        // code 0.
        dialogFragment.listener = new DialogCallback3(homeCreateFragment, 0);
        Dialog dialog = dialogFragment.createDialog(homeCreateFragment.activity);
        // createDialog may return null, in which case nothing is shown.
        if (dialog != null) {
            dialog.show();
        }
    }

    public final void openEditor() {
        // Kept in a local variable so the same list that is cleared here is the one handed to the
        // request below.
        ArrayList arrayList = selectedItems;
        try {
            if (arrayList != null && arrayList.size() > 0) {
                arrayList.clear();
            }
            // Clearing happens before this check, so the list is emptied even when the editor
            // cannot open.
            if (activity == null || !isAdded()) {
                return;
            }
            new GlideImageLoader(activity);
            ContextCompat.getColor(activity, R.color.white);
            ContextCompat.getColor(activity, R.color.white);
            // The loader factory gets the activity as its context and is handed to
            // ActivityRequest.configure before any request is built.
            RawResourceLoaderFactory loaderFactory = new RawResourceLoaderFactory();
            loaderFactory.context = activity;
            ActivityRequest.configure(loaderFactory);
            Intent intent = new Intent(activity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            // Built fresh from the stored ratio on every call, such as 9 and 16 after a portrait
            // 9:16 tap, replacing any earlier project JSON.
            videoJson = SlideShowJson.createVideoJsonFromImages(ratioWidth, ratioHeight);
            Gson gson = this.gson;
            // Created once and cached; it serializes only fields marked with Expose and allows NaN
            // and infinite float values.
            if (gson == null) {
                gson = new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .serializeSpecialFloatingPointValues()
                        .create();
                this.gson = gson;
            }
            gson.toJson(videoJson);
            // These keys tell the editor this is a new project from the ratio picker, not an edit
            // or a saved design; the sample width and height are sent as 0.
            bundle.putBoolean("is_edit", false);
            bundle.putBoolean("is_come_from_cyo", true);
            bundle.putSerializable("video_json", videoJson);
            bundle.putFloat("image_ratio_width", ratioWidth);
            bundle.putFloat("image_ratio_height", ratioHeight);
            bundle.putFloat("sample_width", 0.0f);
            bundle.putBoolean("is_come_from_custom_cyo", isCustomCyo);
            bundle.putFloat("sample_height", 0.0f);
            bundle.putBoolean("is_come_from_my_design", false);
            intent.putExtra("bundle", bundle);
            // The request carries the three API URLs, mode 1, the selected items, the custom flag
            // and the bundle, and launch starts it with request code 2230.
            ActivityRequest request = ActivityRequest.from(this);
            request.primaryUrl = ApiUrls.PRIMARY_URL;
            request.secondaryUrl = ApiUrls.SECONDARY_URL;
            request.tertiaryUrl = ApiUrls.TERTIARY_URL;
            request.mode = 1;
            request.selectedItems = arrayList;
            boolean isCustom = this.isCustomCyo;
            request.enabled = true;
            request.customRatio = isCustom;
            request.extras = bundle;
            request.launch(2230);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
