/*
 * Shows campaign popup items as a full-screen dialog with one pager page per item. newInstance
 * stores the items in the fragment arguments, and onCreate injects the manager and reads the items
 * back. onViewCreated converts each item into display information for CampaignPopupAdapter and
 * wires up the close button and the page indicator. The host activity must implement
 * CampaignPopupFragmentListener, which receives tapped link URLs. The injected manager is told
 * about link clicks and about closing, whether the user taps the close button or cancels the
 * dialog.
 */
package com.dranolio.core.user.campaign.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dranolio.core.user.R;
import com.dranolio.core.user.campaign.CampaignPopupClient;
import com.dranolio.core.user.campaign.CampaignPopupManager;
import com.dranolio.core.user.campaign.model.CampaignPopupInformation;
import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.dranolio.core.util.design.ViewUtils;
import com.google.common.collect.ImmutableList;
import com.trello.rxlifecycle.components.support.RxDialogFragment;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import javax.inject.Inject;

public class CampaignPopupFragment extends RxDialogFragment implements DialogInterface.OnCancelListener, CampaignPopupAdapter.OnLinkClickListener {

    /**
     * Bundle key under which newInstance stores the items and onCreate reads them.
     */
    private static final String ARGS_CAMPAIGN_ITEMS = "campaign_items";
    /**
     * Set in onAttach from the host activity and cleared in onDetach.
     */
    private CampaignPopupFragmentListener campaignPopupFragmentListener;

    @Inject
    protected CampaignPopupManager campaignPopupManager;

    private ArrayList<CampaignPopupItem> campaignPopupItems;

    /**
     * The immutable list is copied into an ArrayList because putParcelableArrayList takes an
     * ArrayList of Parcelable elements, so CampaignPopupItem must be Parcelable. Keeping the items
     * in the arguments lets a recreated fragment show the same items.
     */
    public static CampaignPopupFragment newInstance(@NonNull ImmutableList<CampaignPopupItem> campaignPopupItems) {
        CampaignPopupFragment fragment = new CampaignPopupFragment();
        Bundle args = new Bundle(1);
        ArrayList<CampaignPopupItem> parcelableCampaignPopupItems = new ArrayList<>(campaignPopupItems);
        args.putParcelableArrayList(ARGS_CAMPAIGN_ITEMS, parcelableCampaignPopupItems);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails at attach time instead of later, when a link is tapped.
        try {
            campaignPopupFragmentListener = (CampaignPopupFragmentListener) context;
        } catch (ClassCastException e) {
            // Ensure only used in Activities implementing CampaignPopupFragmentListener
            throw new IllegalStateException("CampaignPopupFragment must only be used in Activities " +
                    "implementing CampaignPopupFragmentListener!", e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to an activity it is no longer attached to.
        campaignPopupFragmentListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the dialog exists and can be
        // resized.
        ViewUtils.makeDialogBigger(getDialog());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((CampaignPopupClient) getActivity().getApplication()).build(this).inject(this);

        // campaignPopupManager was injected just above through the application, which must
        // implement CampaignPopupClient. The items must already be in the arguments, so the
        // fragment is expected to be built through newInstance.
        campaignPopupItems = getArguments().getParcelableArrayList(ARGS_CAMPAIGN_ITEMS);
        // setStyle has to be called before the dialog is created, and onCreate runs before that.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.campaign_popup_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ViewPager viewPager = view.findViewById(R.id.campaign_popup_viewpager);

        ImmutableList<CampaignPopupInformation> campaignPopupInformationList = buildCampaignPopupInformation();
        // The fragment itself receives link clicks from every page.
        viewPager.setAdapter(new CampaignPopupAdapter(getContext(), campaignPopupInformationList, this));

        Button button = view.findViewById(R.id.campaign_popup_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever page is showing, the close button reports the first item, so the list
                // must not be empty. dismiss does not trigger onCancel, so this close is reported
                // only once.
                CampaignPopupItem firstPopupItem = campaignPopupItems.get(0);
                onCloseUpdatePopupStatus(firstPopupItem);
                dismiss();
            }
        });

        // The indicator is made visible and bound only for more than one page; for example, two
        // items get two dots, while a single item leaves it untouched.
        if (campaignPopupInformationList.size() > 1) {
            CirclePageIndicator indicator = view.findViewById(R.id.campaign_popup_indicator);
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(viewPager);
        }
    }

    @Override
    public void onLinkClicked(CampaignPopupInformation.Link link, int itemId) {
        // The URL goes to the host activity first, and then the manager records the click with the
        // link and the popup id.
        campaignPopupFragmentListener.onLinkClicked(link.url());
        campaignPopupManager.onActionClicked(link, itemId);
    }

    private void onCloseUpdatePopupStatus(CampaignPopupItem campaignPopupItem) {
        campaignPopupManager.onCloseClicked(campaignPopupItem);
    }

    private ImmutableList<CampaignPopupInformation> buildCampaignPopupInformation() {
        ImmutableList.Builder<CampaignPopupInformation> campaignPopupInformationsBuilder = ImmutableList.builder();
        for (CampaignPopupItem campaignPopupItem : campaignPopupItems) {
            // Stays null for items that don't use a button, and the adapter then hides the link
            // button for that page.
            CampaignPopupInformation.Link link = null;
            // When this is true, the link text, URL and tracking event are read with get(), so all
            // three must be present.
            if (campaignPopupItem.getUsesButtonForLink()) {
                link = CampaignPopupInformation.Link.create(
                        campaignPopupItem.getLinkText().get(),
                        campaignPopupItem.getLinkUrl().get(),
                        campaignPopupItem.getLinkButtonTrackingEvent().get()); // Is present when using CTA Button for Link
            }
            // One information entry per item, in list order, so pager position n matches item n;
            // the medium image size is used.
            campaignPopupInformationsBuilder.add(
                    CampaignPopupInformation.create(
                            campaignPopupItem.getId(),
                            campaignPopupItem.getItemImage().getMedium(),
                            campaignPopupItem.getTitle(),
                            campaignPopupItem.getWhatsNewText(),
                            campaignPopupItem.getText(),
                            link,
                            campaignPopupItem.getTheme()));
        }
        return campaignPopupInformationsBuilder.build();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling, such as with the back button or a touch outside, reports the first item just
        // as the close button does.
        CampaignPopupItem firstPopupItem = campaignPopupItems.get(0);
        campaignPopupManager.onCloseClicked(firstPopupItem);
    }
}
