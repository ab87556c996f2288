package com.lanmezo.quanchacha;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Throwaway: opens every manifest activity and reports crashes (s1). */
@RunWith(RobolectricTestRunner.class)
public class SmokeAllScreensTest {
    static final List<String> problems = new ArrayList<>();
    static String current = "";

    static Object bean(String cls) {
        try {
            java.lang.reflect.Constructor<?> c = Class.forName(cls).getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static Object json(String cls, String j) {
        try {
            return new com.google.gson.Gson().fromJson(j, Class.forName(cls));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void extras(String a, Intent i) {
        switch (a) {
            case ".ui.home.activity.NavigationActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) json("com.lanmezo.quanchacha.bean.search.SearchBean", "{\"_source\":{\"company_name\":\"x\",\"location\":{\"lat\":39.92,\"lon\":116.41}}}")); return;
            case ".ui.home.activity.PublishEditActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) json("com.lanmezo.quanchacha.bean.CrowdSourcedDetailsBean", "{\"id\":\"1\",\"title\":\"t\",\"imgUrls\":[]}")); return;
            case ".ui.market.activity.StatisticsActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) json("com.lanmezo.quanchacha.bean.sales.DxbStatisticsBean", "{\"name\":\"今日统计\",\"todayData\":{}}")); return;
            case ".ui.other.LongPicPreviewActivity": com.lanmezo.quanchacha.ui.other.BitmapData.getInstance().setEditBitmap(android.graphics.Bitmap.createBitmap(20, 40, android.graphics.Bitmap.Config.ARGB_8888)); return;
            case ".MainActivity":  break;
            case ".ui.Company_Phone_Activity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.WebAPIActivity":  break;
            case ".ui.WebViewActivity":  break;
            case ".ui.details.CompanyDetailsActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.PersonnelDetailsActivity": i.putExtra(ConantPalmer.ID, "2001"); break;
            case ".ui.details.activity.AnnalsActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.AnnalsDetailsActivity": i.putExtra(ConantPalmer.TITLE, "北京"); i.putExtra(ConantPalmer.ID, "1"); break;
            case ".ui.details.activity.BranchActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.BusinessInfoActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.CompanyInfoErrorActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.company.CompanyBean")); break;
            case ".ui.details.activity.CompanyShareAppActivity":  break;
            case ".ui.details.activity.ControlChainActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.company.ComControlBean$ControlComBean")); break;
            case ".ui.details.activity.ControlEnterpriseActivity": i.putExtra(ConantPalmer.DATA, "北京"); i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.ControlPersonActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.EducationActivity": i.putExtra(ConantPalmer.ID, "2001"); break;
            case ".ui.details.activity.ExportDataActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.HistoricalAlterationActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.HistoryBusinessInformationActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.HistoryPersonnelDetailsActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.IndirectHoldingActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.InvestmentsAbroadActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.JobAnalysisActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.JobAnalysisDetailsActivity": i.putExtra(ConantPalmer.ID, "1"); break;
            case ".ui.details.activity.JudicialSaleListActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.KeyPersonnelActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.OnTheListActivity": i.putExtra(ConantPalmer.ID, "2001"); break;
            case ".ui.details.activity.PDFActivity": i.putExtra(ConantPalmer.DATA, "http://127.0.0.1/"); break;
            case ".ui.details.activity.PersonEncyclopediaActivity": i.putExtra(ConantPalmer.ID, "2001"); break;
            case ".ui.details.activity.PicWebActivity":  break;
            case ".ui.details.activity.RenAffiliatedEnterpriseActivity": i.putExtra(ConantPalmer.ID, "2001"); break;
            case ".ui.details.activity.RenOfficeListActivity": i.putExtra(ConantPalmer.ID, "2001"); break;
            case ".ui.details.activity.RenPartnerActivity": i.putExtra(ConantPalmer.ID, "2001"); break;
            case ".ui.details.activity.ReportActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.company.CompanyBean")); break;
            case ".ui.details.activity.ShareholderInfoActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.details.activity.SuspectedRelationshipActivity":  break;
            case ".ui.find.activity.HotSearchListActivity":  break;
            case ".ui.find.activity.TopicDetailsActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.boss.BossBean")); break;
            case ".ui.home.activity.AllServiceActivity":  break;
            case ".ui.home.activity.ArticleDetailsActivity": i.putExtra(ConantPalmer.ID, 1); break;
            case ".ui.home.activity.AutomaticActivity":  break;
            case ".ui.home.activity.AutomaticFragmentActivity":  break;
            case ".ui.home.activity.BusinessCardActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.quick.BusinessCardBean")); break;
            case ".ui.home.activity.CompetitiveProductsActivity": { android.os.Bundle b = new android.os.Bundle(); b.putLong("company_id", 1001L); i.putExtra("company", b); } break;
            case ".ui.home.activity.CopyrightDetailsActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.IntellectualBean")); break;
            case ".ui.home.activity.CopyrightSearchActivity":  break;
            case ".ui.home.activity.CourtAnnouncementActivity":  break;
            case ".ui.home.activity.CourtAnnouncementDetailsActivity": i.putExtra(ConantPalmer.ID, 1); break;
            case ".ui.home.activity.CourtNoticesActivity":  break;
            case ".ui.home.activity.CourtNoticesDetailsActivity": i.putExtra(ConantPalmer.ID, 1); break;
            case ".ui.home.activity.CreditRatingActivity": i.putExtra("comname", "北京"); break;
            case ".ui.home.activity.CustomsCreditSearchActivity":  break;
            case ".ui.home.activity.CustomsCreditSearchDetailsActivity": i.putExtra(ConantPalmer.ID, 1); break;
            case ".ui.home.activity.DistributionActivity":  break;
            case ".ui.home.activity.EndCaseSearchActivity":  break;
            case ".ui.home.activity.EndCaseSearchDetailsActivity": i.putExtra(ConantPalmer.ID, "1"); break;
            case ".ui.home.activity.EndCaseSearchListActivity": i.putExtra(ConantPalmer.DATA, "北京"); i.putExtra(ConantPalmer.DATA_BEAN, "北京"); break;
            case ".ui.home.activity.ExportPhoneActivity":  break;
            case ".ui.home.activity.FabricActivity":  break;
            case ".ui.home.activity.FabricDeilListActivity": i.putExtra("getname", "北京"); break;
            case ".ui.home.activity.FabricDeliActivity": i.putExtra("case2", "北京"); break;
            case ".ui.home.activity.FlashDetailsActivity": i.putExtra(ConantPalmer.ID, 1); break;
            case ".ui.home.activity.GeneralTaxpayerActivity": i.putExtra("comname", "北京"); break;
            case ".ui.home.activity.IndustrialChainActivity":  break;
            case ".ui.home.activity.JudicialSaleSearchActivity":  break;
            case ".ui.home.activity.JudicialSaleSearchDetailsActivity": i.putExtra(ConantPalmer.ID, 1); break;
            case ".ui.home.activity.LabelMarketActivity": i.putExtra("keyword", "北京"); break;
            case ".ui.home.activity.MainMapLabelActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.NavigationBean")); break;
            case ".ui.home.activity.MyPublishActivity":  break;
            case ".ui.home.activity.NearbyCompanyActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.NavigationBean")); break;
            case ".ui.home.activity.NearbyCompanyListActivity": i.putExtra(ConantPalmer.DATA, new java.util.ArrayList<>()); break;
            case ".ui.home.activity.NearbyDataActivity": i.putExtra(ConantPalmer.NEARDATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.search.NearbyDataModel")); break;
            case ".ui.home.activity.NewlyCompanyListActivity": i.putExtra(ConantPalmer.DATA, "北京"); i.putExtra(ConantPalmer.ID, "1"); break;
            case ".ui.home.activity.NewlyIncreaseCompanyActivity":  break;
            case ".ui.home.activity.NewsDetailsActivity": i.putExtra(ConantPalmer.ID, 1); break;
            case ".ui.home.activity.NewsVideoActivity": i.putExtra(ConantPalmer.ID, 1); break;
            case ".ui.home.activity.PowderingActivity":  break;
            case ".ui.home.activity.ProductDetailsActivity": i.putExtra(ConantPalmer.ID, "1"); break;
            case ".ui.home.activity.PublicNavigationActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.NavigationBean")); break;
            case ".ui.home.activity.PublishActivity":  break;
            case ".ui.home.activity.WebLoginActivity": i.putExtra("url", "http://127.0.0.1/"); break;
            case ".ui.home.fragment.mylabel.Main_Label_Activity":  break;
            case ".ui.home.fragment.util.ReceivedDeilActivity": i.putExtra("api", "北京"); i.putExtra("contains1", "北京"); break;
            case ".ui.market.MainMarketActivity":  break;
            case ".ui.market.MyLable_CustActivity":  break;
            case ".ui.market.activity.AddRemarkActivity": i.putExtra(ConantPalmer.ID, "1"); i.putExtra(ConantPalmer.DATA, "北京"); break;
            case ".ui.market.activity.CallPhoneActivity": i.putExtra(ConantPalmer.ID, "1"); break;
            case ".ui.mine.AboutUsActivity":  break;
            case ".ui.mine.AddVipActivity":  break;
            case ".ui.mine.AgreementActivity":  break;
            case ".ui.mine.AttentionActivity":  break;
            case ".ui.mine.BindPhoneActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.WeChatLoginBean$WeiXinUserInfoBean")); break;
            case ".ui.mine.ChangePasswordActivity":  break;
            case ".ui.mine.GiveVIPActivity":  break;
            case ".ui.mine.HistoryActivity":  break;
            case ".ui.mine.InvoiceDisplayActivity": i.putExtra(ConantPalmer.ID, 1001L); break;
            case ".ui.mine.InvoiceRiseActivity":  break;
            case ".ui.mine.InvoiceRiseAddActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.InvoiceTitleBean")); break;
            case ".ui.mine.LoginActivity":  break;
            case ".ui.mine.ManageVipActivity":  break;
            case ".ui.mine.MessageActivity":  break;
            case ".ui.mine.MineInfoActivity":  break;
            case ".ui.mine.MyClientActivity":  break;
            case ".ui.mine.MyFavoriteActivity":  break;
            case ".ui.mine.MyReceivedActivity":  break;
            case ".ui.mine.NiceNameActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.user.UserBean")); break;
            case ".ui.mine.OpenVIPActivity":  break;
            case ".ui.mine.OrderActivity":  break;
            case ".ui.mine.RedeemCodeActivity":  break;
            case ".ui.mine.RegisterActivity":  break;
            case ".ui.mine.SettingActivity":  break;
            case ".ui.mine.VipPopActivity":  break;
            case ".ui.mine.fragment.MyDownloadActivity":  break;
            case ".ui.other.WebsiteActivity": i.putExtra(ConantPalmer.DATA, "http://127.0.0.1/"); break;
            case ".ui.search.AdvancedActivity":  break;
            case ".ui.search.LabelActivity": i.putExtra("titleonly", "北京"); i.putExtra("type", "北京"); i.putExtra("comid", "北京"); break;
            case ".ui.search.SearchActivity": i.putExtra("typeonly", "北京"); break;
            case ".ui.search.SearchAdvancedActivity":  break;
            case ".ui.search.SearchAdvancedSeekActivity": i.putExtra(ConantPalmer.DATA_BEAN, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.search.AdvancedSearchDataSaveBean")); break;
            case ".ui.search.SearchLabelActivity":  break;
            case ".ui.search.SearchNewsDetailsActivity": i.putExtra(ConantPalmer.ID, "1"); break;
            case ".ui.search.SearchResultActivity": i.putExtra(ConantPalmer.DATA, (java.io.Serializable) bean("com.lanmezo.quanchacha.bean.search.SearchModel")); break;
            case ".wxapi.WXEntryActivity":  break;
            default: break;
        }
    }

    static void pump(long ms) {
        long deadline = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    static void record(String where, Throwable t) {
        StringWriter sw = new StringWriter();
        Throwable root = t;
        StringBuilder sb = new StringBuilder("CRASH " + where + ": ");
        while (root != null) {
            sb.append(root).append("\n");
            int n = 0;
            for (StackTraceElement e : root.getStackTrace()) {
                if (n < 4 || e.getClassName().startsWith("com.lanmezo")) {
                    if (n < 14) sb.append("      at ").append(e).append("\n");
                    n++;
                }
            }
            root = root.getCause() == root ? null : root.getCause();
            if (root != null) sb.append("   caused by ");
        }
        problems.add(sb.toString());
        System.out.println(sb);
    }

    static void pagers(View v, List<ViewPager> out, List<androidx.viewpager2.widget.ViewPager2> out2) {
        if (v instanceof ViewPager) out.add((ViewPager) v);
        if (v instanceof androidx.viewpager2.widget.ViewPager2) out2.add((androidx.viewpager2.widget.ViewPager2) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) pagers(g.getChildAt(k), out, out2);
        }
    }

    static void walkPagers(Activity act, String where) {
        for (int round = 0; round < 2; round++) {
            List<ViewPager> ps = new ArrayList<>();
            List<androidx.viewpager2.widget.ViewPager2> ps2 = new ArrayList<>();
            pagers(act.getWindow().getDecorView(), ps, ps2);
            for (ViewPager p : ps) {
                if (p.getAdapter() == null) continue;
                for (int k = 0; k < p.getAdapter().getCount(); k++) {
                    try {
                        p.setCurrentItem(k, false);
                        pump(400);
                    } catch (Throwable t) {
                        record(where + " pager page " + k, t);
                    }
                }
            }
            for (androidx.viewpager2.widget.ViewPager2 p : ps2) {
                if (p.getAdapter() == null) continue;
                for (int k = 0; k < p.getAdapter().getItemCount(); k++) {
                    try {
                        p.setCurrentItem(k, false);
                        pump(400);
                    } catch (Throwable t) {
                        record(where + " pager2 page " + k, t);
                    }
                }
            }
        }
    }

    @Test
    public void openEveryScreen() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((th, e) -> record(current + " (thread " + th.getName() + ")", e));
        JobTestSupport.logOut();
        JobTestSupport.logIn("13909900001");
        Robolectric.buildActivity(MainActivity.class).setup();
        pump(1500);
        String only = System.getProperty("smoke.only", "");
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        Matcher m = Pattern.compile("<activity[^>]*?android:name=\"([^\"]+)\"").matcher(manifest);
        List<String> names = new ArrayList<>();
        while (m.find()) names.add(m.group(1));
        for (String a : names) {
            if (!only.isEmpty() && !a.matches(only)) continue;
            current = a;
            int before = problems.size();
            String cls = a.startsWith(".") ? "com.lanmezo.quanchacha" + a : a;
            Intent i = new Intent(RuntimeEnvironment.getApplication(), Class.forName(cls));
            try {
                extras(a, i);
                @SuppressWarnings("unchecked")
                Activity act = Robolectric.buildActivity((Class<Activity>) Class.forName(cls), i).setup().get();
                pump(1500);
                if (a.equals(".MainActivity")) {
                    for (int id : new int[]{R.id.ll_look, R.id.ll_market, R.id.ll_find, R.id.ll_mine, R.id.ll_home}) {
                        try {
                            act.findViewById(id).performClick();
                            pump(1000);
                        } catch (Throwable t) {
                            record(a + " tab " + id, t);
                        }
                    }
                }
                walkPagers(act, a);
            } catch (Throwable t) {
                record(a, t);
            }
            System.out.println("SMOKE " + (problems.size() == before ? "OK    " : "FAILED") + " " + a);
        }
        StringBuilder sb = new StringBuilder();
        for (String p : problems) sb.append(p).append("\n");
        Files.write(Paths.get("/tmp/s1/smoke-result.txt"), sb.toString().getBytes("UTF-8"));
    }
}
