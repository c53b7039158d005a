/*
 * Binds the avatar, photo and comment views of a CompletedEntitiesAdapter row into its ViewHolder
 * fields, and unbind clears all three. Each lookup goes through findOptionalView, so a row layout
 * that lacks one of the ids leaves that field null instead of failing. This is why the adapter
 * checks each of these views for null before using it.
 */
package com.dranolio.running.runningtool.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.running.R;
import com.dranolio.running.view.UserAvatarView;

public class CompletedEntitiesAdapter$ViewHolder$$ViewBinder<T extends CompletedEntitiesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.avatar, null);
    target.userAvatarView = finder.castView(view, R.id.avatar, "field 'userAvatarView'");
    view = finder.findOptionalView(source, R.id.profile_item_image_view, null);
    target.profileItemImageView = finder.castView(view, R.id.profile_item_image_view, "field 'profileItemImageView'");
    view = finder.findOptionalView(source, R.id.profile_item_comment_text_view, null);
    target.profileItemCommentTextView = finder.castView(view, R.id.profile_item_comment_text_view, "field 'profileItemCommentTextView'");
  }

  @Override public void unbind(T target) {
    target.userAvatarView = null;
    target.profileItemImageView = null;
    target.profileItemCommentTextView = null;
  }
}
