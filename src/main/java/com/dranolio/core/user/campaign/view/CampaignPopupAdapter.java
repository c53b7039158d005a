/*
 * Turns an immutable list of campaign popup entries into ViewPager pages, one page per entry.
 * instantiateItem inflates a page, fills in its image, texts and theme colors, and shows a link
 * button only when the entry has a link. It then adds the page to the container and returns the
 * page view itself as the page key. For that reason isViewFromObject compares by identity, and
 * destroyItem removes that same view. Link taps go to the OnLinkClickListener given at
 * construction.
 */
package com.dranolio.core.user.campaign.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolio.core.user.R;
import com.dranolio.core.user.campaign.model.CampaignPopupInformation;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.squareup.picasso.Picasso;

public class CampaignPopupAdapter extends PagerAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final ImmutableList<CampaignPopupInformation> popupInfoList;
    private final OnLinkClickListener mOnLinkClickListener;

    /**
     * All three arguments are required; a null list, listener or context makes checkNotNull throw
     * a NullPointerException.
     */
    public CampaignPopupAdapter(Context context, ImmutableList<CampaignPopupInformation> popupInfoList, OnLinkClickListener listener) {
        this.popupInfoList = Preconditions.checkNotNull(popupInfoList);
        mInflater = LayoutInflater.from(context);
        mOnLinkClickListener = Preconditions.checkNotNull(listener);
        mContext = Preconditions.checkNotNull(context);
    }

    @Override
    public int getCount() {
        return popupInfoList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, so the page is added exactly once, by the explicit addView
        // further down.
        View view = mInflater.inflate(R.layout.campaign_popup_element, container, false);

        final CampaignPopupInformation campaignPopupInformation = popupInfoList.get(position);

        ImageView imageView = view.findViewById(R.id.campaign_popup_image);
        TextView headerTextView = view.findViewById(R.id.campaign_popup_header);
        TextView smallHeaderTextView = view.findViewById(R.id.campaign_popup_small_header);
        TextView contentTextView = view.findViewById(R.id.campaign_popup_content);
        Button linkButton = view.findViewById(R.id.campaign_popup_link_button);

        // Picasso fetches the image asynchronously and sets it on the view when it arrives, so the
        // page is returned before the image is shown.
        Picasso.with(mContext).load(campaignPopupInformation.imageSource()).into(imageView);

        headerTextView.setText(campaignPopupInformation.headerText());
        smallHeaderTextView.setText(campaignPopupInformation.smallHeaderText());
        contentTextView.setText(campaignPopupInformation.contentText());

        // Lets the content scroll when the text is longer than the TextView
        contentTextView.setMovementMethod(new ScrollingMovementMethod());

        // Without a link the button is GONE, so it takes no space in the page layout.
        if (campaignPopupInformation.link().isPresent()) {
            final CampaignPopupInformation.Link link = campaignPopupInformation.link().get();
            linkButton.setText(link.text());
            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the entry's id along with the link so the listener can tell which
                    // popup the tap came from.
                    mOnLinkClickListener.onLinkClicked(link, campaignPopupInformation.id());
                }
            });
            linkButton.setVisibility(View.VISIBLE);
        } else {
            linkButton.setVisibility(View.GONE);
        }

        // The theme supplies resource ids: textColor is resolved as a color for the small header,
        // and backgroundColor is resolved as a drawable for the button.
        smallHeaderTextView.setTextColor(ContextCompat.getColor(mContext, campaignPopupInformation.theme().textColor));
        linkButton.setBackground(ContextCompat.getDrawable(mContext, campaignPopupInformation.theme().backgroundColor));

        container.addView(view, 0);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Holds because instantiateItem returns the page view as its key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * CampaignPopupFragment implements this to forward the link's URL to its host and record the
     * click.
     */
    public interface OnLinkClickListener {
        void onLinkClicked(CampaignPopupInformation.Link link, int itemId);
    }
}
