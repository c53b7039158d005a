/*
 * Feeds a RecyclerView with a profile header at position 0 followed by one row per completed
 * entity. add wraps entities in CompletedEntityViewModel objects that share the adapter's context
 * and profile. getItemViewType returns each model's layout id, which onCreateViewHolder inflates
 * as a data-binding layout. onBindViewHolder sets the model as the binding variable, fills the
 * avatar, photo and comment views, and then runs pending bindings. add sends no change
 * notification itself.
 */
package com.dranolio.running.runningtool.profile;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.models.profile.CompletedEntity;
import com.dranolio.running.models.profile.UserProfile;
import com.dranolio.running.util.AvatarUtil;
import com.dranolio.running.view.UserAvatarView;
import com.google.common.base.Optional;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom {@link RecyclerView.Adapter} for the profile's completed entities, preceded by a header item.
 */
public class CompletedEntitiesAdapter extends RecyclerView.Adapter<CompletedEntitiesAdapter.ViewHolder> {

    /**
     * Number of rows ahead of the entity list: adapter position p reads items index p - 1, so
     * position 1 shows the first entity.
     */
    public static final int HEADER_OFFSET = 1;
    /**
     * Pixel inset applied on all four sides of the placeholder image, so it sits shrunk inside the
     * photo view while the real photo loads.
     */
    private static final int PLACEHOLDER_OFFSET = 200;

    private final LayerDrawable placeholderLayerDrawable;
    private Context context;

    private LayoutInflater layoutInflater;

    private ProfileHeaderViewModel headerViewModel;

    private List<CompletedEntityViewModel> items;

    private UserProfile userProfile;

    public CompletedEntitiesAdapter(Context context, UserProfile userProfile) {
        this.context = context;
        this.headerViewModel = new ProfileHeaderViewModel(context);
        this.userProfile = userProfile;
        this.layoutInflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();

        // The placeholder is built once here and shared by every row's Picasso request.
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.feed_image_placeholder);
        placeholderLayerDrawable = new LayerDrawable(new Drawable[]{drawable});
        placeholderLayerDrawable.setLayerInset(0, PLACEHOLDER_OFFSET, PLACEHOLDER_OFFSET,
                PLACEHOLDER_OFFSET, PLACEHOLDER_OFFSET);
    }

    /**
     * Appends without clearing or removing duplicates, so passing the same entity twice shows it
     * twice.
     */
    public void add(List<CompletedEntity> completedEntities) {
        for (CompletedEntity completedEntity : completedEntities) {
            items.add(new CompletedEntityViewModel(context, userProfile, completedEntity));
        }
    }

    /**
     * Get the oldest completed at date from the currently held completed entities.
     *
     * @return either the date or Integer.MAX_VALUE
     */
    public int getOldestCompletedAtDate() {
        // Starting from Integer.MAX_VALUE makes an empty list return that value; entries completed
        // at 500 and 300 leave 300.
        int oldestCompletedAtDate = Integer.MAX_VALUE;
        for (CompletedEntityViewModel completedEntityViewModel : items) {
            oldestCompletedAtDate = Math.min(oldestCompletedAtDate,
                    completedEntityViewModel.getCompletedEntity().completedAt());
        }

        return oldestCompletedAtDate;
    }

    /**
     * viewType is a layout resource id because getItemViewType returns getLayoutId, so inflating
     * it directly yields either the header layout or the entity layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater,
                viewType, parent, false);

        final View view = binding.getRoot();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if (position == 0) {
            // the header item
            holder.updateView(userProfile);
            // 26 is the generated data binding id of the view model variable
            holder.getBinding().setVariable(26, headerViewModel);

        } else {
            // Shifts past the header, so position 3 reads items index 2.
            CompletedEntityViewModel viewModel = items.get(position - HEADER_OFFSET);

            holder.updateView(viewModel.getUserProfile());
            holder.getBinding().setVariable(26, viewModel);

            CompletedEntity completedEntity = viewModel.getCompletedEntity();

            // If the completed entity has a photo, load it into the image view.
            if(holder.profileItemImageView != null) {
                Optional<String> photoUrlOpt = completedEntity.photoUrl();
                // Setting visibility in both branches matters because holders are recycled: a row
                // that showed a photo must be hidden again for an entity without one.
                if (photoUrlOpt.isPresent()) {
                    holder.profileItemImageView.setVisibility(View.VISIBLE);
                    Picasso.with(context)
                            .load(photoUrlOpt.get())
                            .placeholder(placeholderLayerDrawable)
                            .fit()
                            .centerCrop()
                            .into(holder.profileItemImageView);
                } else {
                    holder.profileItemImageView.setVisibility(View.GONE);
                }
            }

            // show the comment if it's not empty
            if(holder.profileItemCommentTextView != null) {
                String comment = completedEntity.comment();
                // isEmpty treats null and "" alike, so both hide the comment view, which again
                // resets any recycled holder.
                if (TextUtils.isEmpty(comment)) {
                    holder.profileItemCommentTextView.setVisibility(View.GONE);
                } else {
                    holder.profileItemCommentTextView.setVisibility(View.VISIBLE);
                    holder.profileItemCommentTextView.setText(comment);
                }
            }
        }

        // Applies the binding now rather than on the next frame, so the row is measured with the
        // new values.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // the header item
            return headerViewModel.getLayoutId();
        } else {
            return items.get(position - HEADER_OFFSET).getLayoutId();
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty list still shows one row.
        return items.size() + 1;
    }


    /**
     * Holds a row's data binding plus the views found by ButterKnife; each of those fields stays
     * null when the row's layout lacks that id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @Bind(R.id.avatar)
        UserAvatarView userAvatarView;

        @Nullable
        @Bind(R.id.profile_item_image_view)
        ImageView profileItemImageView;

        @Nullable
        @Bind(R.id.profile_item_comment_text_view)
        TextView profileItemCommentTextView;

        private final View view;
        private final ViewDataBinding binding;


        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            // The view was inflated through DataBindingUtil in onCreateViewHolder, so bind returns
            // that layout's binding; ButterKnife then fills the optional view fields.
            binding = DataBindingUtil.bind(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Does nothing for layouts without an avatar view.
         */
        public void updateView(UserProfile userProfile) {
            if(userAvatarView != null) {
                AvatarUtil.updateUserAvatarView(userAvatarView, userProfile);
            }
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Returns the same instance that is bound at position 0, so changes made to it show up when
     * the header row is bound again.
     */
    public ProfileHeaderViewModel getHeaderViewModel() {
        return headerViewModel;
    }
}
