/*
 * Settings screen that wires taps to a language picker, an about screen, two external links and a
 * back action. It also shows the saved language name and a native ad. The picker calls setLocale,
 * which switches the default locale, updates the base context's resources and saves the code under
 * "My_Lang" in the "Settings" preferences. The activity is then recreated, so onCreate reads that
 * code back through selectedLanguage and codeToLang. loadLocale reads the same key and applies it
 * again through setLocale.
 */
package com.syvonia.photo.resizer.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.syvonia.photo.resizer.R;
import com.syvonia.photo.resizer.databinding.ActivitySettingsBinding;
import com.syvonia.photo.resizer.managers.AdsManager;

import java.util.Locale;

public class SettingsActivity extends AppCompatActivity {
   /**
    * Assigned by DataBindingUtil in onCreate, and every click listener is attached through it, so
    * that assignment must come first.
    */
   ActivitySettingsBinding binding;
   /**
    * codeToLang and loadLocale both write their display name here, and codeToLang also returns it.
    */
   String langName;
   String languageCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.linearLayoutSettingsChangeLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showChangeLanguageDialog();
            }
        });
        binding.textviewSettingsAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, AboutActivity.class);
                startActivity(intent);
            }
        });
        binding.textviewSettingsPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyPolicy();
            }
        });
        // The store page has its own entry, so the About entry keeps opening AboutActivity.
        binding.textviewSettingsRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If no installed app can open the link, startActivity throws
                    // ActivityNotFoundException and a short toast is shown instead.
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.syvonia.photo.resizer")));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(SettingsActivity.this, R.string.toast_no_app_for_link, Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.toolbarSettings.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the saved language, so a saved "fr" appears as "français". With nothing saved,
        // selectedLanguage returns "Eng", which matches no branch in codeToLang and is shown
        // unchanged.
        binding.textviewSettingsLanguage.setText(codeToLang(selectedLanguage()));

        FrameLayout frameLayoutNativeAd = findViewById(R.id.frameLayoutNativeAd);
        // Fills the frame with a native ad using the layout without media.
        AdsManager.getInstance().showNativeAd(frameLayoutNativeAd, R.layout.native_ad_no_media);

    }

    private void showChangeLanguageDialog() {

        // Display names in the order the click handler maps them: index 0 gives "en", index 5
        // gives "fr" and index 11 gives "pt".
        final String[] listItems = {"English",  "\u0627\u0644\u0639\u0631\u0628\u064A\u0629", "\u0627\u0631\u062F\u0648", "فارسی","Türkçe","français", "हिंदी",  "\u4E2d\u6587","\u0440\u0443\u0441\u0441\u043A\u0438\u0439","български","español","português"};
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(SettingsActivity.this);
        mBuilder.setTitle("Select Language...");
        // Passing -1 checks no item, so the dialog opens with no current choice marked.
        mBuilder.setSingleChoiceItems(listItems, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Each branch applies and saves the code before recreate, so the recreated
                // activity's onCreate reads the new code. An index outside 0 to 11 changes nothing
                // and only dismisses the dialog.
                if (i == 0) {
                    setLocale("en");
                    languageCode = "en";
                    recreate();
                } else if (i == 1) {
                    setLocale("ar");
                    languageCode = "ar";
                    recreate();
                } else if (i == 2) {
                    setLocale("ur");
                    languageCode = "ur";
                    recreate();
                } else if (i == 3) {
                    setLocale("fa");
                    languageCode = "fa";
                    recreate();
                }
                else if (i == 4) {
                    setLocale("tr");
                    languageCode = "tr";
                    recreate();
                }
                else if (i == 5) {
                    setLocale("fr");
                    languageCode = "fr";
                    recreate();
                }
                else if (i == 6) {
                    setLocale("hi");
                    languageCode = "hi";
                    recreate();
                }
                else if (i == 7) {
                    setLocale("zh");
                    languageCode = "zh";
                    recreate();
                }
                else if (i == 8) {
                    setLocale("ru");
                    languageCode = "ru";
                    recreate();
                }
                else if (i == 9) {
                    setLocale("bg");
                    languageCode = "bg";
                    recreate();
                }
                else if (i == 10) {
                    setLocale("es");
                    languageCode = "es";
                    recreate();
                }
                else if (i == 11) {
                    setLocale("pt");
                    languageCode = "pt";
                    recreate();
                }

               // Runs after whichever branch matched, even after recreate has been requested.
               dialogInterface.dismiss();
            }

        });
        AlertDialog mDialog = mBuilder.create();
        mDialog.show();
    }

    private String selectedLanguage(){
        // Reads the same file and key that setLocale writes. The default "Eng" differs from every
        // code that setLocale stores.
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        return prefs.getString("My_Lang", "Eng");
    }



    private void setLocale(String lang) {

        // Builds the locale from the bare language code, with no country.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updates the existing base context's resources instead of making a new context, so views
        // already drawn keep their text until the activity is recreated.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_Lang", lang);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right afterwards, as in onCreate after recreate, sees the new value.
        editor.apply();
    }

    /**
     * Maps a stored code to its dialog name, so "ru" returns "русский". Any other string,
     * including "Eng", comes back unchanged.
     */
    private String codeToLang(String s) {
        if (s.equals("en")) {
            langName = "English";
        }
        else if (s.equals("ar")) {
            langName = "\u0627\u0644\u0639\u0631\u0628\u064A\u0629";
        }
        else if (s.equals("ur")) {
            langName = "\u0627\u0631\u062F\u0648";
        }
        else if (s.equals("fa")) {
            langName= "فارسی";
        }
        else if (s.equals("tr")) {
            langName= "Türkçe";
        }
        else if (s.equals("fr")) {
            langName= "français";
        }
        else if (s.equals("hi")) {
            langName= "हिंदी";
        }
        else if (s.equals("zh")) {
            langName= "\u4E2D\u6587";
        }
        else if (s.equals("ru")) {
            langName= "русский";
        }
        else if (s.equals("bg")) {
            langName= "български";
        }
        else if (s.equals("es")) {
            langName= "español";
        }
        else if (s.equals("pt")) {
            langName= "português";
        }
        else {
            langName = s;
        }
        return langName;
    }
    public void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        // Unlike selectedLanguage, this defaults to the empty string.
        String language = prefs.getString("My_Lang", "");
        Log.e("Getting Language: ", language);
       // If the code matches no branch, such as the empty default, langName keeps its earlier
       // value.
       if (language.equals("en")) {
            langName = "English";
        }
        else if (language.equals("ar")) {
            langName = "\u0627\u0644\u0639\u0631\u0628\u064A\u0629";
        }
        else if (language.equals("ur")) {
            langName = "\u0627\u0631\u062F\u0648";
        }
        else if (language.equals("fa")) {
            langName= "فارسی";
        }
        else if (language.equals("tr")) {
            langName= "Türkçe";
        }
        else if (language.equals("fr")) {
            langName= "français";
        }
        else if (language.equals("hi")) {
            langName= "हिंदी";
        }
        else if (language.equals("zh")) {
            langName= "\u4E2D\u6587";
        }
        else if (language.equals("ru")) {
            langName= "русский";
        }
        else if (language.equals("bg")) {
            langName= "български";
        }
        else if (language.equals("es")) {
            langName= "español";
        }
        else if (language.equals("pt")) {
            langName= "português";
        }
        // Runs for any stored value, an empty one included, and writes it back to "My_Lang".
        setLocale(language);
    }
    /**
     * Opens the privacy policy in any app handling VIEW for the link; with none, a toast says so.
     */
    public void privacyPolicy() {
        try {
            startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://s3-us-west-2.amazonaws.com/thetaapps/PrivacyPolicy.htm")));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.toast_no_app_for_link, Toast.LENGTH_SHORT).show();
        }
    }




}
