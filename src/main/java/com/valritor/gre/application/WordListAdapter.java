/*
 * Binds a database cursor of vocabulary words to RecyclerView rows, each built on a SwipeLayout
 * whose surface shows the word, whose right panel shows meanings and whose left panel shows
 * synonyms and antonyms. A single shared cursor is moved to the needed row before every read, by
 * binding, by the scrollbar's letter lookup and by the star click handler, so its current position
 * is always whatever the last of these left. Tapping a row or either panel opens the detail screen
 * with the word and the list type, while tapping the star flips the word's favorite column through
 * an SQL update and then requeries. The owning fragment drives the rest: it supplies cursors
 * through swapCursor and forwards resume, tab change, save, restore and destroy calls.
 */
package com.valritor.gre.application;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.valritor.gre.application.events.TabChangedEvent;
import com.valritor.gre.application.helper.DBHelper;
import com.valritor.gre.application.util.StringUtils;
import com.turingtechnologies.materialscrollbar.INameableAdapter;

import java.util.List;

/**
 * Implements INameableAdapter so the scrollbar's alphabet indicator can ask for a letter per row
 * through getCharacterForElement.
 */
public class WordListAdapter extends RecyclerView.Adapter<WordListAdapter.WordListAdapterViewHolder> implements INameableAdapter {
    /**
     * Null until the first swapCursor call; getItemCount treats null as zero rows.
     */
    private Cursor mCursor;
    /**
     * Shown whenever the list has no rows and hidden otherwise; toggled by swapCursor, onResume,
     * onTabChangedEvent and the favorite handler.
     */
    private final View mEmptyView;
    private final Context mContext;
    //----------------------------------------------
    private int mBackground;
    private final TypedValue mTypedValue = new TypedValue();
    /**
     * This adapter's list type, as passed to its constructor.
     */
    private String mType;
    //----------------------------------------------
    private static final String WORD_LIST_CURRENT_POSITION_EXTRA = "WordListCurrentPosition";


    /*---------------------------------------------------------------------------------------------*/
    public WordListAdapter(final Context context, Cursor cursor, final View emptyView, final String type) {
        mContext = context;
        mCursor = cursor;
        mEmptyView = emptyView;
        // Resolves the theme's selectable item background into mTypedValue; the resulting resource
        // id is applied to every row inflated in onCreateViewHolder.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, mTypedValue, true);
        mBackground = mTypedValue.resourceId;
        mType = type;
    }

    /*---------------------------------------------------------------------------------------------*/
    @Override
    public Character getCharacterForElement(int element) {
        // Moves the shared cursor, so after a scrollbar lookup the position saved by
        // onSaveInstanceState is the looked-up row.
        mCursor.moveToPosition(element);
        String word = DBHelper.getInstance().getWordFromCursor(mCursor);
        // 'A' is the fallback letter when the element's row yields no word.
        return (word != null) ? word.charAt(0) : 'A';
    }

    /*---------------------------------------------------------------------------------------------*/
    public void startWordDetailActivity(View v, String wordName) {
        // Starts the activity from the tapped view's context rather than the adapter's stored
        // context.
        final Context context = v.getContext();
        Intent intent = new Intent(context, WordDetailActivity.class);
        intent.putExtra("word_name", wordName);
        intent.putExtra("type", mType);
        context.startActivity(intent);
    }

    @Override
    public WordListAdapterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows are only created for a RecyclerView parent; any other parent throws.
        if (viewGroup instanceof RecyclerView) {
            final int layoutId = R.layout.list_item;
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
            view.setFocusable(true);
            view.setBackgroundResource(mBackground);
            final SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            // Registers the two bottom panels as left and right drag edges, so swiping the surface
            // reveals synonyms/antonyms on one side and meanings on the other.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, view.findViewById(R.id.recycler_view_item_layout_bottom_left));
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, view.findViewById(R.id.recycler_view_item_layout_bottom_right));
            return new WordListAdapterViewHolder(view);
        }
        else {
            throw new RuntimeException("Not bound to RecyclerView");
        }
    }

    @Override
    public void onBindViewHolder(WordListAdapterViewHolder wordListAdapterViewHolder, final int position) {
        // Every field is read from the cursor at this row before any view is touched, because the
        // click handlers below may move the cursor later.
        mCursor.moveToPosition(position);
        final String word = DBHelper.getInstance().getWordFromCursor(mCursor);
        DBHelper.getInstance().getTypesFromCursor(mCursor);
        final List<String> meaningsList = DBHelper.getInstance().getMeaningsFromCursor(mCursor);
        final List<String> synonymsList = DBHelper.getInstance().getSynonymsFromCursor(mCursor);
        final List<String> antonymsList = DBHelper.getInstance().getAntonymsFromCursor(mCursor);
        final String favorite = DBHelper.getInstance().getFavoriteFromCursor(mCursor);
        //---------------------------------------------------------------------------------------------
        wordListAdapterViewHolder.mTextView.setText(word);
        final TextView meaningView = (TextView) wordListAdapterViewHolder.mViewBottomRight.findViewById(R.id.recycler_view_item_layout_bottom_right_textview);
        // Meanings are cut by total length (100) while synonyms and antonyms are cut by item count
        // (3); a blank result in any of them is shown as "none".
        String meanings = StringUtils.getCommaSeparatedValuesRestrictByLength(meaningsList, 100);
        if(meanings.trim().isEmpty()) {
            meanings = "none";
        }
        meaningView.setText(meanings);
        //---------------------------------------------------------------------------------------------
        final TextView synonymsView = (TextView) wordListAdapterViewHolder.mViewBottomLeft.findViewById(R.id.recycler_view_item_layout_bottom_left_syn_textview);
        String synonyms = StringUtils.getCommaSeparatedValuesRestrictByCount(synonymsList, 3);
        if(synonyms.trim().isEmpty()) {
            synonyms = "none";
        }
        synonymsView.setText(synonyms);
        final TextView antonymsView = (TextView) wordListAdapterViewHolder.mViewBottomLeft.findViewById(R.id.recycler_view_item_layout_bottom_left_ant_textview);
        String antonyms = StringUtils.getCommaSeparatedValuesRestrictByCount(antonymsList, 3);
        if(antonyms.trim().isEmpty()) {
            antonyms = "none";
        }
        antonymsView.setText(antonyms);
        //---------------------------------------------------------------------------------------------
        /* favoritesImageView */
        final ImageView favoritesImageView = (ImageView) wordListAdapterViewHolder.mImageView.findViewById(R.id.list_favorite);
        // Only the exact string "true" gives a filled star; any other stored value shows the empty
        // star.
        if (favorite.equals("true")) {
            favoritesImageView.setImageResource(R.drawable.ic_star_filled);
        } else {
            favoritesImageView.setImageResource(R.drawable.ic_star_empty);
        }
        //---------------------------------------------------------------------------------------------
        /* Event Listeners */
        wordListAdapterViewHolder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWordDetailActivity(v, word);
            }
        });

        wordListAdapterViewHolder.mViewBottomRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWordDetailActivity(v, word);
            }
        });

        wordListAdapterViewHolder.mViewBottomLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWordDetailActivity(v, word);
            }
        });

        // The handler rereads the row instead of using the bound value, since an earlier tap may
        // have changed the favorite state without the row being rebound.
        favoritesImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCursor.moveToPosition(position);
                String favorite = DBHelper.getInstance().getFavoriteFromCursor(mCursor);
                String word = DBHelper.getInstance().getWordFromCursor(mCursor);
                // Escape single quotes so the word is a valid SQL string literal
                String escapedWord = String.valueOf(word).replace("'", "''");

                // Marking as favorite: after the update the cursor is requeried and the star is
                // set from the reloaded row, so the icon reflects what the database now holds.
                if(favorite.equals("false")) {
                    String query = "update grevocabulary set favorite='true' where word='" + escapedWord + "';";
                    DBHelper.getInstance().execSQL(query, mContext);
                    mCursor.requery();
                    mCursor.moveToPosition(position);
                    favorite = DBHelper.getInstance().getFavoriteFromCursor(mCursor);
                    if (favorite.equals("true")) {
                        favoritesImageView.setImageResource(R.drawable.ic_star_filled);
                    } else {
                        favoritesImageView.setImageResource(R.drawable.ic_star_empty);
                    }
                } else {
                    String query = "update grevocabulary set favorite='false' where word='" + escapedWord + "';";
                    DBHelper.getInstance().execSQL(query, mContext);
                    // In these lists an unfavorited word stays in place, so only the star is
                    // refreshed from the requeried row.
                    if(mType.equalsIgnoreCase("GRE") ||
                        mType.equalsIgnoreCase("Bonus") ||
                        mType.equalsIgnoreCase("Mastered") ||
                        mType.equalsIgnoreCase("Practice")) {
                        mCursor.requery();
                        mCursor.moveToPosition(position);
                        favorite = DBHelper.getInstance().getFavoriteFromCursor(mCursor);
                        if (favorite.equals("true")) {
                            favoritesImageView.setImageResource(R.drawable.ic_star_filled);
                        } else {
                            favoritesImageView.setImageResource(R.drawable.ic_star_empty);
                        }
                    }
                    else if(mType.equalsIgnoreCase("Favorites")) {
                        // In the Favorites list the word no longer belongs, so the row is removed;
                        // rows from this position onward are rebound so their handlers capture
                        // their shifted positions, then the cursor is requeried and the empty view
                        // shown if nothing remains.
                        favoritesImageView.setImageResource(R.drawable.ic_star_empty);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, mCursor.getCount());
                        mCursor.requery();
                        if (mCursor.getCount() == 0) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /*---------------------------------------------------------------------------------------------*/
    public void onTabChangedEvent(TabChangedEvent event) {
        if(mCursor != null) {
            // The GRE list keeps its rows on a tab change, so the cursor is requeried and returned
            // to the same position.
            if(mType.equalsIgnoreCase("GRE")) {
                int position = mCursor.getPosition();
                mCursor.requery();
                mCursor.moveToPosition(position);
            }
            else if(mType.equalsIgnoreCase("Favorites") ||
                    mType.equalsIgnoreCase("Bonus") ||
                    mType.equalsIgnoreCase("Mastered") ||
                    mType.equalsIgnoreCase("Practice")) {
                // Filtered lists can shrink, so the old position is clamped to the last row:
                // position 7 with 5 rows left becomes 4, and with 0 rows it becomes -1, which
                // shows the empty view.
                int position = mCursor.getPosition();
                mCursor.requery();
                if(position >= getItemCount()) {
                    position = getItemCount() - 1;
                }
                if (position >= 0) {
                    mCursor.moveToPosition(position);
                    mEmptyView.setVisibility(View.GONE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
            // Rebinds every row after the requery, for all list types.
            notifyDataSetChanged();
        }
    }

    /*---------------------------------------------------------------------------------------------*/
    public void onResume() {
        if(mCursor != null) {

            // Reloads rows so database changes made while the list was not resumed are shown, then
            // restores the earlier cursor position if any rows remain.
            int cursorPosition = mCursor.getPosition();
            mCursor.requery();
            notifyDataSetChanged();

            int newCursorCount = mCursor.getCount();
            if (newCursorCount > 0) {
                mCursor.moveToPosition(cursorPosition);
                mEmptyView.setVisibility(View.GONE);
            } else {
                mEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /*---------------------------------------------------------------------------------------------*/
    public void onSaveInstanceState(Bundle outState) {
        // Stores -1 when there is no cursor; the fragment reads the same key to choose where to
        // scroll.
        int position = -1;
        if(mCursor != null) {
            position = mCursor.getPosition();
        }
        outState.putInt(WORD_LIST_CURRENT_POSITION_EXTRA, position);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            int position = savedInstanceState.getInt(WORD_LIST_CURRENT_POSITION_EXTRA);
            // Only a positive saved position moves the cursor; -1 and 0 leave it where it is.
            if(mCursor != null && position > 0) {
                mCursor.moveToPosition(position);
            }
        }
    }

    public void onDestroy() {
        // Closes the writable database held by the DBHelper singleton when the hosting fragment is
        // destroyed.
        DBHelper.getInstance().closeSQLWritableDatabase();
    }

    /*---------------------------------------------------------------------------------------------*/
    @Override
    public int getItemCount() {
        return (null == mCursor ? 0 : mCursor.getCount());
    }

    /**
     * A null cursor gives a count of zero, so the empty view becomes visible; any non-empty cursor
     * hides it.
     */
    public void swapCursor(Cursor newCursor) {
        mCursor = newCursor;
        notifyDataSetChanged();
        mEmptyView.setVisibility(getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    public Cursor getCursor() {
        return mCursor;
    }

    /*---------------------------------------------------------------------------------------------*/
    public class WordListAdapterViewHolder extends RecyclerView.ViewHolder{
        public final View mView;
        public final View mViewBottomRight;
        public final View mViewBottomLeft;
        public final ImageView mImageView;
        public final TextView mTextView;

        public WordListAdapterViewHolder(View view) {
            super(view);
            mView = view.findViewById(R.id.recycler_view_item_layout_surface);
            mViewBottomRight = view.findViewById(R.id.recycler_view_item_layout_bottom_right);
            mViewBottomLeft = view.findViewById(R.id.recycler_view_item_layout_bottom_left);
            mImageView = (ImageView) view.findViewById(R.id.list_favorite);
            mTextView = (TextView) view.findViewById(R.id.list_word_name_textview);
        }
    }

}
