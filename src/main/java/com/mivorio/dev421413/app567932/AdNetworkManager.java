/*
 * Holds one lazily created instance per slide-in ad network in static fields shared by every
 * AdNetworkManager, and forwards activity lifecycle calls to whichever exist. pickRandomNetwork
 * makes a weighted random choice: when the eligible networks' percentages do not sum to 100 they
 * are replaced by an even split, then turned into cumulative cut offs that a draw from 0 to 99 is
 * compared against. showFallbackNetwork instead walks fixed indexes past the shared fallbackIndex
 * to find the next network to try, and a successful random pick sets that index back to 0. AdMob
 * is eligible while cutOffsPending is clear, LeadBolt only in test mode.
 */
package com.mivorio.dev421413.app567932;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdNetworkManager
        implements SlideHost {
    /**
     * Network fields stay null until created; each dispatch method checks for null, so lifecycle
     * calls reach only networks already in use.
     */
    private static AdMobNetwork adMobNetwork;
    private static NoOpSlideInView facebookNetwork;
    private static MillennialMediaNetwork millennialMediaNetwork;
    private static MobPartnerNetwork mobPartnerNetwork;
    private static AmazonNetwork amazonNetwork;
    private static SamsungAdHubNetwork samsungAdHubNetwork;
    private static LeadBoltNetwork leadBoltNetwork;
    private static NoOpSlideHandler appLovinNetwork;
    private static StartAppNetwork startAppNetwork;
    private static AirpushNetwork airpushNetwork;
    private static NullOverlay nullOverlayNetwork;
    private static NoFillAdNetwork noFillNetwork;
    private static AdIQuityNetwork adIQuityNetwork;
    private static JavascriptAdNetwork javascriptAdNetwork;
    private static NoFillAdNetworkB noFillNetworkB;
    /**
     * While set, AdMob is left out of counting, fallback and random picks, and resetCutOffs clears
     * every cut off before clearing this flag.
     */
    private static boolean cutOffsPending;
    /**
     * Shared position in the fallback order: showFallbackNetwork searches strictly after it, while
     * pickRandomNetwork and resetFallbackIndex put it back to 0.
     */
    private static int fallbackIndex;
    /**
     * Last index the fallback search tries; set once in the static block, never below 9.
     */
    private static final int maxFallbackIndex;
    private static final boolean testMode;
    private static final boolean enabled;
    /**
     * A percentage of -1 means not yet assigned; pickRandomNetwork overwrites the eligible ones
     * with an even split whenever their sum is not 100.
     */
    private static int adMobPercentage;
    private static int facebookPercentage;
    private static int millennialMediaPercentage;
    private static int mobPartnerPercentage;
    private static int adZerkPercentage;
    private static int javascriptAdPercentage;
    private static int staticAdPercentage;
    private static int leadBoltPercentage;
    private static int adIQuityPercentage;
    private static int amazonPercentage;
    private static int samsungAdHubPercentage;
    private static int appLovinPercentage;
    private static int startAppPercentage;
    private static int airpushPercentage;
    private static int airpush360Percentage;
    /**
     * Cumulative upper bounds for the 0 to 99 draw; a cut off of -1 is never greater than the
     * draw, so that network cannot be picked.
     */
    private static int adMobCutOff;
    private static int facebookCutOff;
    private static int millennialMediaCutOff;
    private static int mobPartnerCutOff;
    private static int adZerkCutOff;
    private static int javascriptAdCutOff;
    private static int leadBoltCutOff;
    private static int adIQuityCutOff;
    private static int amazonCutOff;
    private static int samsungAdHubCutOff;
    private static int appLovinCutOff;
    private static int startAppCutOff;
    private static int airpushCutOff;
    private static int airpush360CutOff;
    private static int staticAdCutOff;
    /**
     * While false, pickRandomNetwork recomputes the cut offs from the current percentages on each
     * call; resetCutOffs sets it back to false.
     */
    private static boolean percentagesLogged;

    /**
     * Passes the activity to onPrepare of every network created so far.
     *
     * @param activity the activity to forward the call for.
     */
    static void dispatchOnCreate(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.onPrepare(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.onPrepare(activity);
        }
        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.onPrepare(activity);
        }
        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.onPrepare(activity);
        }
        if (amazonNetwork != null) {
            amazonNetwork.onPrepare(activity);
        }
        if (samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onPrepare(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onPrepare(activity);
        }
        if (appLovinNetwork != null) {
            appLovinNetwork.onPrepare(activity);
        }
        if (startAppNetwork != null) {
            startAppNetwork.onPrepare(activity);
        }
        if (airpushNetwork != null) {
            airpushNetwork.onPrepare(activity);
        }
        if (nullOverlayNetwork != null) {
            nullOverlayNetwork.onPrepare(activity);
        }
        if (noFillNetwork != null) {
            noFillNetwork.onPrepare(activity);
        }
        if (adIQuityNetwork != null) {
            adIQuityNetwork.onPrepare(activity);
        }
        if (javascriptAdNetwork != null) {
            javascriptAdNetwork.onPrepare(activity);
        }
        if (noFillNetworkB != null) {
            noFillNetworkB.onPrepare(activity);
        }
    }

    /**
     * Resets all cut offs if cutOffsPending is set, then clears the flag.
     */
    static void resetCutOffs() {
        // Only a pending reset touches the cut offs, and percentages are kept, so the next pick
        // rebuilds cut offs from them; the flag is cleared either way, so a second call does
        // nothing.
        if (cutOffsPending) {
            percentagesLogged = false;
            adMobCutOff = -1;
            facebookCutOff = -1;
            millennialMediaCutOff = -1;
            mobPartnerCutOff = -1;
            adZerkCutOff = -1;
            javascriptAdCutOff = -1;
            leadBoltCutOff = -1;
            adIQuityCutOff = -1;
            amazonCutOff = -1;
            samsungAdHubCutOff = -1;
            appLovinCutOff = -1;
            startAppCutOff = -1;
            airpushCutOff = -1;
            airpush360CutOff = -1;
            staticAdCutOff = -1;
        }
        cutOffsPending = false;
    }

    /**
     * Passes the activity to onResume of every network created so far.
     *
     * @param activity the activity to forward the call for.
     */
    static void dispatchOnResume(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.onResume(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.onResume(activity);
        }
        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.onResume(activity);
        }
        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.onResume(activity);
        }
        if (amazonNetwork != null) {
            amazonNetwork.onResume(activity);
        }
        if (samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onResume(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onResume(activity);
        }
        if (appLovinNetwork != null) {
            appLovinNetwork.onResume(activity);
        }
        if (startAppNetwork != null) {
            startAppNetwork.onResume(activity);
        }
        if (airpushNetwork != null) {
            airpushNetwork.onResume(activity);
        }
        if (nullOverlayNetwork != null) {
            nullOverlayNetwork.onResume(activity);
        }
        if (noFillNetwork != null) {
            noFillNetwork.onResume(activity);
        }
        if (adIQuityNetwork != null) {
            adIQuityNetwork.onResume(activity);
        }
        if (javascriptAdNetwork != null) {
            javascriptAdNetwork.onResume(activity);
        }
        if (noFillNetworkB != null) {
            noFillNetworkB.onResume(activity);
        }
    }

    /**
     * Passes the activity to onStop of every network created so far.
     *
     * @param activity the activity to forward the call for.
     */
    static void dispatchOnPause(Activity activity) {
        // The pause dispatch goes to each network's onStop; no separate pause call exists on the
        // networks.
        if (adMobNetwork != null) {
            adMobNetwork.onStop(activity);
        }
        if (facebookNetwork != null) {
            facebookNetwork.onStop(activity);
        }
        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.onStop(activity);
        }
        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.onStop(activity);
        }
        if (amazonNetwork != null) {
            amazonNetwork.onStop(activity);
        }
        if (samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onStop(activity);
        }
        if (leadBoltNetwork != null) {
            leadBoltNetwork.onStop(activity);
        }
        if (appLovinNetwork != null) {
            appLovinNetwork.onStop(activity);
        }
        if (startAppNetwork != null) {
            startAppNetwork.onStop(activity);
        }
        if (airpushNetwork != null) {
            airpushNetwork.onStop(activity);
        }
        if (nullOverlayNetwork != null) {
            nullOverlayNetwork.onStop(activity);
        }
        if (noFillNetwork != null) {
            noFillNetwork.onStop(activity);
        }
        if (adIQuityNetwork != null) {
            adIQuityNetwork.onStop(activity);
        }
        if (javascriptAdNetwork != null) {
            javascriptAdNetwork.onStop(activity);
        }
        if (noFillNetworkB != null) {
            noFillNetworkB.onStop(activity);
        }
    }

    /**
     * Reads each created network without using it.
     */
    static void inspectNetworks() {
        if (adMobNetwork != null) {
            AdMobNetwork network = adMobNetwork;
        }
        if (facebookNetwork != null) {
            NoOpSlideInView network = facebookNetwork;
        }
        if (millennialMediaNetwork != null) {
            MillennialMediaNetwork network = millennialMediaNetwork;
        }
        if (mobPartnerNetwork != null) {
            MobPartnerNetwork network = mobPartnerNetwork;
        }
        if (amazonNetwork != null) {
            AmazonNetwork network = amazonNetwork;
        }
        if (samsungAdHubNetwork != null) {
            SamsungAdHubNetwork network = samsungAdHubNetwork;
        }
        if (leadBoltNetwork != null) {
            LeadBoltNetwork network = leadBoltNetwork;
        }
        if (appLovinNetwork != null) {
            NoOpSlideHandler network = appLovinNetwork;
        }
        if (startAppNetwork != null) {
            StartAppNetwork network = startAppNetwork;
        }
        if (airpushNetwork != null) {
            AirpushNetwork network = airpushNetwork;
        }
        if (nullOverlayNetwork != null) {
            NullOverlay network = nullOverlayNetwork;
        }
        if (noFillNetwork != null) {
            NoFillAdNetwork network = noFillNetwork;
        }
        if (adIQuityNetwork != null) {
            AdIQuityNetwork network = adIQuityNetwork;
        }
        if (javascriptAdNetwork != null) {
            JavascriptAdNetwork network = javascriptAdNetwork;
        }
        if (noFillNetworkB != null) {
            NoFillAdNetworkB network = noFillNetworkB;
        }
    }

    /**
     * Reads each created network without using it.
     */
    static void inspectNetworksAgain() {
        if (adMobNetwork != null) {
            AdMobNetwork network = adMobNetwork;
        }
        if (facebookNetwork != null) {
            NoOpSlideInView network = facebookNetwork;
        }
        if (millennialMediaNetwork != null) {
            MillennialMediaNetwork network = millennialMediaNetwork;
        }
        if (mobPartnerNetwork != null) {
            MobPartnerNetwork network = mobPartnerNetwork;
        }
        if (amazonNetwork != null) {
            AmazonNetwork network = amazonNetwork;
        }
        if (samsungAdHubNetwork != null) {
            SamsungAdHubNetwork network = samsungAdHubNetwork;
        }
        if (leadBoltNetwork != null) {
            LeadBoltNetwork network = leadBoltNetwork;
        }
        if (appLovinNetwork != null) {
            NoOpSlideHandler network = appLovinNetwork;
        }
        if (startAppNetwork != null) {
            StartAppNetwork network = startAppNetwork;
        }
        if (airpushNetwork != null) {
            AirpushNetwork network = airpushNetwork;
        }
        if (nullOverlayNetwork != null) {
            NullOverlay network = nullOverlayNetwork;
        }
        if (noFillNetwork != null) {
            NoFillAdNetwork network = noFillNetwork;
        }
        if (adIQuityNetwork != null) {
            AdIQuityNetwork network = adIQuityNetwork;
        }
        if (javascriptAdNetwork != null) {
            JavascriptAdNetwork network = javascriptAdNetwork;
        }
        if (noFillNetworkB != null) {
            NoFillAdNetworkB network = noFillNetworkB;
        }
    }


    /**
     * This method does nothing.
     */
    static void noOp() {
    }

    /**
     * Counts the networks that can be picked: AdMob unless cutOffsPending is
     * set, and LeadBolt in test mode.
     *
     * @return the number of networks that can be picked.
     */
    private static int countEnabledNetworks() {
        // Start at 1 for AdMob unless cutOffsPending excludes it, then add 1 for LeadBolt in test
        // mode, so the result is 0, 1 or 2.
        int count = (cutOffsPending) ? 0 : 1;

        if (testMode) {
            return count + 1;
        }

        return count;
    }

    /**
     * Creates on first use and returns the AdMob network.
     *
     * @return an instance of an AdMob network.
     */
    private static SlideInView getAdMobNetwork() {
        // Created on first request and reused afterwards, so lifecycle dispatch and later picks
        // see the same instance.
        if (adMobNetwork == null) {
            adMobNetwork = new AdMobNetwork();
        }

        return adMobNetwork;
    }

    /**
     * Creates on first use and returns the LeadBolt network.
     *
     * @return an instance of a LeadBolt network.
     */
    private static SlideInView getLeadBoltNetwork() {
        if (leadBoltNetwork == null) {
            leadBoltNetwork = new LeadBoltNetwork();
        }

        return leadBoltNetwork;
    }

    /**
     * Resets the current fallback index to zero.
     */
    @Override
    public final void resetFallbackIndex() {
        // After this, the next fallback search starts again at index 1.
        fallbackIndex = 0;
    }

    /**
     * Picks the next fallback network after the current index and binds it
     * to a view made from the container.
     *
     * @param activity activity where the ad is to be placed.
     * @param container the view to replace with the network's layout.
     */
    @Override
    public final void showFallbackNetwork(Activity activity, View container) {
        SlideInView network = null;
        // A null container does nothing, not even advancing fallbackIndex.
        if (container != null) {
            // The pre-increment moves the shared index past the last tried network before
            // searching. Example: from 0 the search starts at 1 and picks AdMob; the next call
            // starts at 2, finds nothing up to 9 and leaves fallbackIndex at 2.
            for (int index = ++fallbackIndex; index <= maxFallbackIndex; index++) {
                if (!cutOffsPending && index == 1) {
                    // Storing the chosen index makes the next call resume just after it.
                    fallbackIndex = index;
                    network = getAdMobNetwork();
                    break;
                }
                // LeadBolt sits at fixed index 5 and is reached only in test mode; indexes with no
                // network are passed over.
                if (testMode && index == 5) {
                    fallbackIndex = index;
                    network = getLeadBoltNetwork();
                    break;
                }
            }

            // The chosen network reports back to this manager through host, and shown is cleared
            // for the new attempt.
            if (network != null) {
                network.host = this;
                network.shown = false;
            }

            if (network != null) {
                // The container is swapped for a view built from the network's layout id, and
                // binding happens only if that yields a view; the bind result is not used.
                View view = ViewReplacer.replaceView(container, network.getLayoutId());
                if (view != null) {
                    network.bindView(activity, view);
                }
            }
        }
    }

    /**
     * Picks AdMob or LeadBolt at random by their cut offs. When the
     * percentages do not add up to 100 they are split evenly first.
     *
     * @return the chosen network, or null if none was chosen or ads are off.
     */
    public final SlideInView pickRandomNetwork() {
        SlideInView network = null;
        // With ads disabled the method returns null without touching any state.
        if (enabled) {
            Random random = new Random();
            int randomNum = random.nextInt(100);
            int totalAssigned = 0;
            int totalEnabled = countEnabledNetworks();
            // Only eligible networks' percentages are summed; unassigned ones still hold -1, which
            // keeps the sum off 100 and forces the even split.
            totalAssigned += (!(cutOffsPending)) ? adMobPercentage : 0;

            if (testMode) {
                totalAssigned += leadBoltPercentage;
            }

            // With no eligible network the split is skipped, which also keeps the modulo below
            // from dividing by zero.
            if (totalAssigned != 100 && totalEnabled > 0) {
                // Example: 2 eligible networks give base 50 and remainder 0, so 50 each; 1
                // eligible network gives base 100 and remainder 0.
                int remainderToAdd = 100 % totalEnabled;
                int basePercentage = (totalEnabled != 1) ? (100 / totalEnabled) : (100);

                // The remainder goes only to the first eligible network, AdMob when present, and
                // is then zeroed so LeadBolt gets the base alone.
                if (!(cutOffsPending)) {
                    adMobPercentage = basePercentage + remainderToAdd;
                    remainderToAdd = 0;
                }

                if (testMode) {
                    leadBoltPercentage = basePercentage + remainderToAdd;
                }
            }

            // Cut offs are running totals in the order AdMob then LeadBolt. Example: 50 and 50
            // give cut offs 50 and 100, so draws 0 to 49 pick AdMob and 50 to 99 LeadBolt.
            if (!percentagesLogged) {
                int cutOff = 0;
                if (!(cutOffsPending)) {
                    cutOff += adMobPercentage;
                    adMobCutOff = cutOff;
                }

                if (testMode) {
                    cutOff += leadBoltPercentage;
                    leadBoltCutOff = cutOff;
                }
            }

            // The first cut off above the draw wins; if none is, network stays null and null is
            // returned.
            if (!(cutOffsPending) && randomNum < adMobCutOff) {
                network = getAdMobNetwork();
            } else if (testMode && randomNum < leadBoltCutOff) {
                network = getLeadBoltNetwork();
            }

            // A successful pick restarts the fallback order, so a following showFallbackNetwork
            // tries index 1 first.
            if (network != null) {
                network.host = this;
                network.shown = false;
                fallbackIndex = 0;
            }
        }
        return network;
    }

    /*
     * Static Initializer - also calculates the highest fallback index.
     */
    static {
        // testMode must be assigned before the last line calls countEnabledNetworks, which reads
        // it; cutOffsPending still holds its default false there, so AdMob counts.
        testMode = false;
        enabled = true;
        adMobPercentage = -1;
        facebookPercentage = -1;
        millennialMediaPercentage = -1;
        mobPartnerPercentage = -1;
        adZerkPercentage = -1;
        javascriptAdPercentage = -1;
        staticAdPercentage = -1;
        leadBoltPercentage = -1;
        adIQuityPercentage = -1;
        amazonPercentage = -1;
        samsungAdHubPercentage = -1;
        appLovinPercentage = -1;
        startAppPercentage = -1;
        airpushPercentage = -1;
        airpush360Percentage = -1;
        adMobCutOff = -1;
        facebookCutOff = -1;
        millennialMediaCutOff = -1;
        mobPartnerCutOff = -1;
        adZerkCutOff = -1;
        javascriptAdCutOff = -1;
        leadBoltCutOff = -1;
        adIQuityCutOff = -1;
        amazonCutOff = -1;
        samsungAdHubCutOff = -1;
        appLovinCutOff = -1;
        startAppCutOff = -1;
        airpushCutOff = -1;
        airpush360CutOff = -1;
        staticAdCutOff = -1;
        percentagesLogged = false;
        // countEnabledNetworks returns at most 2, so the fallback search runs up to index 9.
        maxFallbackIndex = Math.max(countEnabledNetworks(), 9);
    }
}
