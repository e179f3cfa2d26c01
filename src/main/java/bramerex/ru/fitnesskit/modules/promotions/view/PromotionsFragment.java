/*
 * Shows promotions as a swipeable card stack over a blurred background image, under a custom title
 * bar whose icon opens the side menu. The presenter comes from the app's component graph and gets
 * this fragment as its view. The card adapter reads from that same presenter, and swipes,
 * discards, card taps and the info button are forwarded to it. updateView refreshes the adapter
 * and rebuilds the stack.
 */
package bramerex.ru.fitnesskit.modules.promotions.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import com.wenchao.cardstack.CardStack;

import jp.wasabeef.blurry.Blurry;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter;

public class PromotionsFragment extends BaseFragment<PromotionsPresenter> implements PromotionsView, CardStack.CardEventListener {
	private bramerex.ru.fitnesskit.ui.CardStack mCardStack;
	private CardsAdapter mCardAdapter;
	private View infoButton;


	@Override
	protected void initPresenter() {
		// Requires the host's application to be FitnessKitApp; setView lets the presenter call
		// back into this fragment.
		FitnessKitApp app = (FitnessKitApp) getActivity().getApplication();
		presenter = app.components().promotionsComponents().presenter().presenter();
		((PromotionsPresenter) presenter).setView(this);
	}

	@Override
	protected void initViews(View v) {
		setToolbarTitle("", 0);
		setToolbarTitle(v, getString(R.string.promotions_title_promotions));

		ImageView imageView = (ImageView) v.findViewById(R.id.image_view);
		// The layout's image must hold a BitmapDrawable or this cast throws; its bitmap is blurred
		// and written back into the same ImageView.
		Bitmap drawable = ((BitmapDrawable)imageView.getDrawable()).getBitmap();
		Blurry.with(getActivity())
				.color(R.color.black)
				.from(drawable)
				.into(imageView);



		infoButton = v.findViewById(R.id.info_button);
		infoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				presenter.infoButtonTapped();
			}
		});


		// This is the app's own ui.CardStack class, not the imported library class; each card
		// inflates promotion_view.
		mCardStack = (bramerex.ru.fitnesskit.ui.CardStack) v.findViewById(R.id.container);
		mCardStack.setContentResource(R.layout.promotion_view);
		mCardStack.setStackMargin(20);

		mCardAdapter = new CardsAdapter(getActivity(), presenter);
		mCardStack.setAdapter(mCardAdapter);
		mCardStack.setListener(this);
	}

	public void setToolbarTitle(View v, String title) {
		TextView textView = (TextView) v.findViewById(R.id.title);
		textView.setText(title);
		textView.setTextColor(Settings.NAVIGATION_BAR_TEXT_COLOR);


		ImageView navigationIcon = (ImageView) v.findViewById(R.id.navigation_icon);
		DrawerArrowDrawable navigationDrawable = new DrawerArrowDrawable(getActivity());
		navigationDrawable.setColor(Settings.NAVIGATION_BAR_TEXT_COLOR);
		navigationIcon.setImageDrawable(navigationDrawable);

		// Tapping the icon casts the host to MainActivity, so this fragment only works inside that
		// activity.
		navigationIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((MainActivity) getActivity()).openSideMenu();
			}
		});
		// Status bar colour can only be set from API 21; the layout flags then let content draw
		// behind the transparent bar.
		if (Build.VERSION.SDK_INT >= 21) {
			getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
		}
		getActivity().getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

	}

	@Override
	protected void requestData() {
		presenter.requestPromotions();
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.promotions_fragment;
	}

	@Override
	public boolean swipeEnd(int section, float distance) {
		Log.d("BaseFragment", "swipeEnd " + section);


		// True only for drags longer than 300: a drag of 250 gives false and 301 gives true, which
		// decides whether the card leaves the stack.
		return distance > 300;
	}

	@Override
	public boolean swipeStart(int section, float distance) {
		Log.d("BaseFragment", "swipeStart " + section);
		return true;
	}

	@Override
	public boolean swipeContinue(int section, float distanceX, float distanceY) {
		return true;
	}

	@Override
	public void discarded(int id, int orientation) {
		Log.d("BaseFragment", "discarded " + id);
		presenter.discarded(id);
	}

	@Override
	public void topCardTapped() {
		// Each tap flips the top card and attaches a fresh action listener that forwards a tap on
		// the card's action to the presenter.
		PromotionView promotionView = (PromotionView) mCardStack.getTopView().findViewById(R.id.promotion_view);
		promotionView.flipCard(promotionView);
		promotionView.setActionListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.goToUrlTapped();
			}
		});
	}

	@Override
	public void updateView() {
		mCardAdapter.notifyDataSetChanged();
		int promotionCount = presenter.getPromotionsCount();
		// At most four cards are visible: 7 promotions give 4, 3 give 3, and with 0 the previous
		// count is kept; reset(true) then rebuilds the stack from the refreshed adapter.
		if (promotionCount != 0) {
			mCardStack.setVisibleCardNum(promotionCount > 4 ? 4 : promotionCount);
		}
		mCardStack.reset(true);
	}
}
