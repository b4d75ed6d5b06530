/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), a library that no package
 * registry serves. Written from this project's callers only.
 */
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.listener.SimpleClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list (kept by reference: the callers change their own list and
 * call notifyDataSetChanged). Subclasses bind a row in convert(holder, item). While the list is
 * empty, an empty view set with setEmptyView is the single row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    static final int ALPHAIN = 0x00000001;
    public static final int SCALEIN = 0x00000002;

    /** View types of rows that are not list items. */
    static final int EMPTY_VIEW = 0x00000555;
    static final int SECTION_HEADER_VIEW = 0x00000444;
    /** Type reported for a position past the end of the list. */
    static final int FOOTER_VIEW = 0x00000819;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private View mEmptyView;
    private SpanSizeLookup mSpanSizeLookup;
    private int mLoadAnimation;
    private boolean mFirstOnly = true;
    private int mLastAnimatedPosition = -1;

    /** Span of a row in a GridLayoutManager, asked with the adapter position. */
    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty() && mEmptyView != null) {
            // the empty row takes the last item's place
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    /** Inflates the empty view from a layout, with parent only lending the layout params. */
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        setEmptyView(view);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.mSpanSizeLookup = spanSizeLookup;
    }

    /** Rows fade in as they are first shown. */
    public void openLoadAnimation() {
        openLoadAnimation(ALPHAIN);
    }

    /** Rows come in with ALPHAIN or SCALEIN as they are shown. */
    public void openLoadAnimation(int animationType) {
        this.mLoadAnimation = animationType;
    }

    /** true (the default): a row is animated only the first time its position is shown. */
    public void isFirstOnly(boolean firstOnly) {
        this.mFirstOnly = firstOnly;
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        if (position < 0 || position >= mData.size()) {
            return FOOTER_VIEW;
        }
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == EMPTY_VIEW) {
            FrameLayout emptyLayout = new FrameLayout(mContext);
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return createBaseViewHolder(emptyLayout);
        }
        final K holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(holder, v, false);
            }
        });
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == EMPTY_VIEW) {
            ViewGroup container = (ViewGroup) holder.itemView;
            container.removeAllViews();
            ViewParent oldParent = mEmptyView.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(mEmptyView);
            }
            container.addView(mEmptyView);
            return;
        }
        convert(holder, getItem(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFullSpan(getItemViewType(position))) {
                        return gridManager.getSpanCount();
                    }
                    return mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(gridManager, position);
                }
            });
        }
    }

    private boolean isFullSpan(int viewType) {
        return viewType == EMPTY_VIEW || viewType == SECTION_HEADER_VIEW || viewType == FOOTER_VIEW;
    }

    @Override
    public void onViewAttachedToWindow(K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFullSpan(holder.getItemViewType())) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        int position = holder.getLayoutPosition();
        if (mLoadAnimation != 0 && (!mFirstOnly || position > mLastAnimatedPosition)) {
            startLoadAnimation(holder.itemView);
            mLastAnimatedPosition = position;
        }
    }

    private void startLoadAnimation(View view) {
        Animator animator;
        if (mLoadAnimation == SCALEIN) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", .5f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleY", .5f, 1f));
            animator = set;
        } else {
            animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        }
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Inserts the sub items of the expandable item at position right after it.
     * Returns the number of rows inserted.
     */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        AbstractExpandableItem expandable = (AbstractExpandableItem) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        List<T> subItems = expandable.getSubItems();
        expandable.setExpanded(true);
        int count = subItems == null ? 0 : subItems.size();
        if (count > 0) {
            mData.addAll(position + 1, subItems);
            notifyItemRangeInserted(position + 1, count);
        }
        notifyItemChanged(position);
        return count;
    }

    /**
     * Takes the sub items of the expanded item at position out of the list (collapsing expanded
     * sub items first). Returns the number of rows removed.
     */
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof AbstractExpandableItem)) {
            return 0;
        }
        int count = removeSubItems((AbstractExpandableItem) item, position);
        notifyItemChanged(position);
        return count;
    }

    private int removeSubItems(AbstractExpandableItem expandable, int position) {
        if (!expandable.isExpanded()) {
            return 0;
        }
        expandable.setExpanded(false);
        List<?> subItems = expandable.getSubItems();
        int count = 0;
        if (subItems != null) {
            for (Object sub : subItems) {
                int subPosition = position + 1;
                if (subPosition >= mData.size() || mData.get(subPosition) != sub) {
                    continue;
                }
                if (sub instanceof AbstractExpandableItem) {
                    count += removeSubItems((AbstractExpandableItem) sub, subPosition);
                }
                mData.remove(subPosition);
                notifyItemRemoved(subPosition);
                count++;
            }
        }
        return count;
    }

    /**
     * Hands a tap on a row (child == false) or on a registered child view (child == true) to the
     * click listeners added to the row's RecyclerView with addOnItemTouchListener.
     */
    void dispatchClick(BaseViewHolder holder, View view, boolean child) {
        int position = holder.getLayoutPosition();
        ViewParent parent = holder.itemView.getParent();
        if (position == RecyclerView.NO_POSITION || !(parent instanceof RecyclerView)) {
            return;
        }
        for (RecyclerView.OnItemTouchListener listener : touchListeners((RecyclerView) parent)) {
            if (listener instanceof SimpleClickListener) {
                if (child) {
                    ((SimpleClickListener) listener).onItemChildClick(this, view, position);
                } else {
                    ((SimpleClickListener) listener).onItemClick(this, view, position);
                }
            }
        }
    }

    private static Field sTouchListenersField;

    /**
     * The listeners added with RecyclerView.addOnItemTouchListener. RecyclerView 28.0.0 keeps
     * them in its private list mOnItemTouchListeners and has no getter, so it is read by
     * reflection; a copy is returned because a listener may add or remove listeners.
     */
    @SuppressWarnings("unchecked")
    private static List<RecyclerView.OnItemTouchListener> touchListeners(RecyclerView recyclerView) {
        try {
            if (sTouchListenersField == null) {
                Field field = RecyclerView.class.getDeclaredField("mOnItemTouchListeners");
                field.setAccessible(true);
                sTouchListenersField = field;
            }
            return new ArrayList<>((List<RecyclerView.OnItemTouchListener>) sTouchListenersField.get(recyclerView));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("RecyclerView without mOnItemTouchListeners", e);
        }
    }
}
