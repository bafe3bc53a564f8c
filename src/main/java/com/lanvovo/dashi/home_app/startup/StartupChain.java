/*
 * Builds a linked chain of startup dialog steps and starts it from its head. The shared tail is
 * SidoorBanner, Banner, Reward, TarotGuide, then Command. Without GM login, LoginGuard,
 * CallRecent, NewYearPrize and GetWelfare come before that tail; with GM login, only GetWelfare
 * does. show hands the activity to the head step.
 */
package com.lanvovo.dashi.home_app.startup;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.dashi.home.dialog.chain.TarotGuideShower;
import com.lanvovo.dashi.home.dialog.chain.BannerShower;
import com.lanvovo.dashi.home.dialog.chain.RewardShower;
import com.lanvovo.dashi.home.dialog.chain.NewYearPrizeDialog;
import com.lanvovo.dashi.home.dialog.chain.LoginGuardDialog;
import com.lanvovo.dashi.home.dialog.chain.GetWelfareDialog;
import com.lanvovo.dashi.home.dialog.chain.CommandDialog;
import com.lanvovo.dashi.home.dialog.chain.SidoorBannerDialog;
import com.lanvovo.dashi.home.dialog.chain.CallRecentDialog;
import com.lanvovo.dashi.home.dialog.chain.DialogStep;
import com.talvavan.lingjidashi.base.lib.checker.ContextChecker;
import com.talvavan.lingjidashi.base.lib.core.AppConfig;

public class StartupChain {

    private DialogStep head;

    public StartupChain(final Context context) {
        DialogStep sidoorBannerDialog = new SidoorBannerDialog();
        DialogStep openBannerDialog = new BannerShower() ;
        DialogStep dayReward = new RewardShower();
        DialogStep tarotGuidance = new TarotGuideShower();
        CommandDialog commandDialog = new CommandDialog();
        sidoorBannerDialog.setNext(openBannerDialog);

        openBannerDialog.setNext(dayReward);
        dayReward.setNext(tarotGuidance);
        tarotGuidance.setNext(commandDialog);
        if (!AppConfig.getInstance().isGmLogin()) {
            head = new LoginGuardDialog();
            DialogStep welfareDialog = new CallRecentDialog();
            DialogStep mDailyNewYearPrizeDialog = new NewYearPrizeDialog();
            DialogStep getWelfareDialog = new GetWelfareDialog();

            // A non-null but invalid context stops the linking here, leaving head as a lone
            // LoginGuardDialog with no next step; a null context passes through.
            if (context != null && ContextChecker.isInvalid(context)) {
                return;
            }

            head.setNext(welfareDialog);
            welfareDialog.setNext(mDailyNewYearPrizeDialog);
            mDailyNewYearPrizeDialog.setNext(getWelfareDialog);
            getWelfareDialog.setNext(sidoorBannerDialog);
        } else {
            // GM login skips the login guard and recent-call steps and links welfare straight to
            // the shared tail.
            head = new GetWelfareDialog();
            head.setNext(sidoorBannerDialog);
        }
    }

    public void show(FragmentActivity fragmentActivity) {
        // Guards against an unset head before starting the chain at its first step.
        if (head == null) {
            return;
        }

        head.show2(fragmentActivity);
    }
}
