/*
 * Runs a loyalty "wheel of fortune" screen whose outcome is already fixed: the won prize and the
 * wheel contents come from WheelOfFortuneManager, and the spin animation is built to land on that
 * prize. onViewCreated builds a 12-slot prize list with the won prize at a random sector and hands
 * it to LoyaltyViewModel. When the view model returns the prize images, the wheel slides in and
 * its controls fade in. A tap calls spinWheel; when spinStarted fires, startSpin runs a wheel
 * rotation and a pointer-tick animation for the same 8000 ms, then navigates away. winSectorIndex
 * ties the drawn layout to the spin target, so both must use the value chosen in
 * buildWinPrizeModel.
 */
package gr.dorberen.ui.loyalty.wheel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import gr.dorberen.R
import gr.dorberen.databinding.FragmentLoyaltyWheelBinding
import gr.dorberen.data.model.remote.response.loyalty.WheelContent.WheelContent
import gr.dorberen.domain.loyalty.prize.Prize
import gr.dorberen.domain.loyalty.wheel_prize.WheelPrize
import gr.dorberen.managers.wheel.WheelOfFortuneManager
import gr.dorberen.ui.base.BaseBindingFragment
import gr.dorberen.ui.loyalty.LoyaltyViewModel
import gr.dorberen.ui.loyalty.LoyaltyViewModelFactory
import gr.dorberen.utils.enums.WheelPrizeType
import gr.dorberen.utils.navigation.NavigationHelper
import gr.dorberen.utils.analytics.AnalyticsParams
import app.jalvedor.AnalyticsLogger
import app.jalvedor.AppPreferences
import java.util.Locale
import javax.inject.Inject
import kotlin.random.Random

class LoyaltyWheelOfFortuneFragment :
    BaseBindingFragment<FragmentLoyaltyWheelBinding>() {


    /**
     * Read only inside the viewModels lambda, which runs on the first access of viewModel, so it
     * must be injected before any view model use.
     */
    @Inject
    lateinit var factory: LoyaltyViewModelFactory
    private val viewModel: LoyaltyViewModel by viewModels { factory }

    @Inject
    lateinit var wheelOfFortuneManager: WheelOfFortuneManager
    @Inject
    lateinit var preferencesHelper: AppPreferences
    /**
     * Set once in loadWheelData; its type selects the won sector's content and the navigation
     * route, and its id is sent with spin, discard and retry calls.
     */
    private var wonPrize: Prize? = null
    /**
     * Sector 0..11 that holds the won prize; written by buildWinPrizeModel and read by
     * shuffleWheelPrizes and startSpin, so both agree on where the wheel must stop.
     */
    private var winSectorIndex = 0
    private var wheelContents: List<WheelContent>? = null

    /**
     * Null until startSpin runs; the back-press handler checks it to tell whether a spin is under
     * way.
     */
    private var wheelAnimation: RotateAnimation? = null
    private var pointerAnimation: RotateAnimation? = null

    /**
     * The final ordered list of 12 sectors, kept so the images observer and the prize-images retry
     * can reuse it.
     */
    private var wheelPrizes = listOf<WheelPrize>()



    /**
     * Must be assigned before initWheel, because building the sector models looks up each prize
     * image by this language.
     */
    lateinit var language: String

    /**
     * Must run before initWheel, which reads both values to build the sectors.
     */
    private fun loadWheelData() {
        wonPrize = wheelOfFortuneManager.getWonPrize()
        wheelContents = wheelOfFortuneManager.getWheelContents()
    }



    /**
     * Picks the winning sector at random and builds its model from the first content entry whose
     * prizeType matches the won prize's type; a missing image becomes an empty string. Any
     * exception from colour parsing propagates to initWheel's catch.
     */
    private fun buildWinPrizeModel(): WheelPrize {
        winSectorIndex = Random.nextInt(12)
        val selectedPrize = wheelContents?.firstOrNull { it.prizeType == wonPrize?.type }

        return WheelPrize(
                selectedPrize?.prizeImageForWheel?.getStringByLanguage(language) ?: "",
                Color.parseColor(selectedPrize?.startColor),
                Color.parseColor(selectedPrize?.endColor))
    }

    /**
     * The wheel view and the button both start the same spin, so spin disables both together.
     */
    private fun setSpinClickListeners() {
        binding.loyaltyWheelOfFortuneView.setOnClickListener { spin() }
        binding.spinTheWheelBtn.setOnClickListener { spin() }
    }

    /**
     * Wires every view model output to the screen; the images result starts the intro, spinStarted
     * starts the animation, the two error streams offer retries, and navigation actions are
     * forwarded to NavigationHelper.
     */
    private fun observeViewModel() {
        viewModel.wheelPrizeImages.observe(viewLifecycleOwner) { images ->
            binding.apply {
                progressBar.visibility = View.GONE
                progressBarBackground.visibility = View.GONE
                loyaltyWheelOfFortuneView.apply {
                    // Images and models are added in matching sector order, because both come from
                    // the same wheelPrizes list.
                    wheelOfFortunePrizesImages.addAll(images)
                    wheelOfFortunePrizeModels.addAll(wheelPrizes)
                    invalidate()
                    // Input stays off during the slide-in; fadeInWheelViews turns it back on when
                    // its fade ends.
                    isEnabled = false
                }
                spinTheWheelBtn.isEnabled = false
            }
            // Starts the wheel one full view height above its final place; with a height of 0
            // there is no visible slide.
            animateWheelIn(view?.height ?: 0)

        }

        // Fires after the spin request succeeds, so the analytics event and the animation only
        // happen for an accepted spin; wonPrize!! throws if it is still null here.
        viewModel.spinStarted.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            binding.progressBarBackground.visibility = View.GONE
            val uuid = preferencesHelper.uuid
            AnalyticsLogger.logEvent(activity, "LOYALTY", "FUN_WHEEL_SPIN", AnalyticsParams.forSpin(uuid, wonPrize!!))
            // nextInt(20) + 5 gives an extra offset of 5 to 24 degrees, less than one 30-degree
            // sector.
            startSpin(winSectorIndex, kotlin.random.Random.nextInt(20) + 5)
        }

        // Retrying resends the same stored 12-slot list rather than building a new layout.
        viewModel.wheelPrizesError.observe(viewLifecycleOwner) {
            showRetryDialog(Runnable { viewModel.setWheelPrizes(wheelPrizes) })
        }
        // Retrying repeats spinWheel for the same won prize id, if there is one.
        viewModel.wonPrizeError.observe(viewLifecycleOwner) {
            showRetryDialog(Runnable {
                getWonPrize()?.id?.let { viewModel.spinWheel(it) }
            })
        }

        viewModel.navigationAction.observe(viewLifecycleOwner) { action ->
            NavigationHelper.navigate(findNavController(), action, R.id.loyaltyWheelFragment)
        }

    }


    /**
     * Builds the pointer animation, not the wheel rotation; the repeat count makes the pointer
     * flick about once per sector the wheel passes, timed so the flicks fit the wheel's duration.
     */
    private fun createWheelAnimation(wheelAnimationDuration: Long,
                                     wheelToDegree: Float,
                                     sectorDegrees: Float,
                                     winSectorExtraDegrees: Int) {

        val finalWheelToDegree = wheelToDegree - winSectorExtraDegrees
        // Example: wheelToDegree 3400, extra 10, sector 30 gives 3390 / 30 = 113 sectors, so 111
        // repeats; nonRepeat is 8000 - (8000 / 3400) * 10 ≈ 7976.5 ms, so repeatDuration ≈ 7976.5
        // / 113 ≈ 70.6 ms.
        val repeatCount = (finalWheelToDegree / sectorDegrees - 2).toInt()
        val nonRepeatWheelAnimationDuration = wheelAnimationDuration - (wheelAnimationDuration / wheelToDegree) * winSectorExtraDegrees
        val repeatDuration = nonRepeatWheelAnimationDuration / (finalWheelToDegree / sectorDegrees)

        val pointerAnimation = RotateAnimation(0f, -45f, Animation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = DecelerateInterpolator()
            // startTime is used here to hold the per-sector time, so the next line can set each
            // flick to half of it (70 / 2 = 35 ms in the example); View.startAnimation later
            // resets the start time.
            startTime = repeatDuration.toLong()
            duration = startTime / 2
            this.repeatCount = repeatCount
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                // When the ticking stops, through the repeats running out or the cancel in the
                // wheel's end listener, the pointer does a 500 ms 20-degree wobble each way and
                // comes back to 0.
                override fun onAnimationEnd(animation: Animation) {
                    ObjectAnimator.ofFloat(binding.pointerImage, "rotation", 0f, 20f, 0f, -20f,
                            0f).apply {
                        duration = 500
                        interpolator = DecelerateInterpolator()
                        start()
                    }
                }

                // this@apply refers to the RotateAnimation, so each repeat lengthens the pointer's
                // own duration.
                override fun onAnimationRepeat(animation: Animation?) {
                    getPointerAnimation()
                    // Each pointer tick gets slightly slower as the wheel decelerates
                    this@apply.duration += 5
                }
            })
        }
        // Stored so startSpin can start it and the wheel's end listener can cancel it.
        this.pointerAnimation = pointerAnimation
    }


    /**
     * Sets the initial background and logo, then builds and publishes the sector list. The steps
     * run inside one try, so any exception shows the generic error dialog instead of a half-built
     * wheel.
     */
    private fun initWheel() {
        applyBackgroundColor()
        // Only Greek and English have their own logo; any other locale keeps the logo defined in
        // the layout.
        when (Locale.getDefault().language) {
            "el" -> binding.loyaltyWheelLogo.setImageResource(R.drawable.img_loyalty_wheel_logo_el)
            "en" -> binding.loyaltyWheelLogo.setImageResource(R.drawable.img_loyalty_wheel_logo_en)
        }
        try {
            val wheelPrizesExceptWinPrize = mutableListOf<WheelPrize>()
            // Must come before shuffleWheelPrizes, because it sets winSectorIndex, which that
            // method reads.
            val winPrizeModel = buildWinPrizeModel()
            fillWheelPrizes(wheelPrizesExceptWinPrize)
            val wheelPrizesShuffled = shuffleWheelPrizes(wheelPrizesExceptWinPrize, winPrizeModel)
            this.wheelPrizes = wheelPrizesShuffled
            viewModel.setWheelPrizes(wheelPrizes = wheelPrizesShuffled)
        } catch (e: Exception) {
            showGenericErrorDialog()
        }
    }

    /**
     * Builds the main wheel rotation. It stops short of wheelToDegree, and the rotation property
     * animation in its end listener covers the rest, so the final settle is slow and separate.
     */
    private fun createSpinAnimation(spinAnimationDuration: Long,
                                    wheelFromDegree: Float,
                                    wheelToDegree: Float,
                                    winSectorExtraDegrees: Int) {
        // Example: wheelToDegree 3400, extra 10 gives an end angle of 3400 - 10 + 5 = 3395.
        wheelAnimation = RotateAnimation(
                wheelFromDegree, wheelToDegree - winSectorExtraDegrees + 5,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = spinAnimationDuration
            // Keeps the wheel drawn at its end angle after the animation; without it the wheel
            // would jump back to 0.
            fillAfter = true
            interpolator = DecelerateInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    val pointerAnimation = getPointerAnimation()
                    // Stops any pointer flicks that are still running so the pointer settles with
                    // the wheel.
                    pointerAnimation?.cancel()
                    // The rotation property adds to the filled-after transform, so easing it to
                    // extra - 5 brings the total to wheelToDegree: 3395 + (10 - 5) = 3400. With
                    // extra 5 the property stays at 0.
                    ObjectAnimator.ofFloat(
                            binding.loyaltyWheelOfFortuneView,
                            "rotation",
                            winSectorExtraDegrees - 5f
                    ).apply {
                        duration = 2500
                        interpolator = DecelerateInterpolator()
                        start()
                    }
                    // Prize type 13 leads to the prize screen; every other type, and a null prize,
                    // leads to the default screen.
                    val action = if (wonPrize?.type == 13) {
                        SpinAndWinNavigation.toSpinAndWinPrize()
                    } else {
                        SpinAndWinNavigation.toSpinAndWinDefault()
                    }
                    // Goes through the view model so the navigationAction observer performs it
                    // with the wheel fragment as the current destination.
                    viewModel.navigateTo(action)



                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    /**
     * Sets a plain colour for the intro; applyWheelBackground replaces it with a drawable once the
     * slide-in ends.
     */
    private fun applyBackgroundColor() {
        binding.wheelOfFortuneScreen.setBackgroundColor(
                ContextCompat.getColor(
                        requireContext(),
                        when (wheelOfFortuneManager.getPrizeType()) {
                            WheelPrizeType.BauPrize -> R.color.loyalty_wheel_of_fortune_background_bau
                            WheelPrizeType.LstPrize -> R.color.loyalty_wheel_of_fortune_background_lst
                            else -> R.color.loyalty_wheel_of_fortune_background
                        }))
    }

    /**
     * Chooses the drawable for the prize type in the same way as applyBackgroundColor.
     */
    private fun applyWheelBackground() {
        binding.wheelOfFortuneScreen.background = ContextCompat.getDrawable(
                requireContext(),
                when (wheelOfFortuneManager.getPrizeType()) {
                    WheelPrizeType.BauPrize -> R.drawable.shape_loyalty_wheel_of_fortune_background_bau
                    WheelPrizeType.LstPrize -> R.drawable.shape_loyalty_wheel_of_fortune_background_lst
                    else -> R.drawable.shape_loyalty_wheel_of_fortune_background
                })
    }

    // Collects the prizes other than the won one for the remaining wheel sectors
    private fun fillWheelPrizes(wheelPrizesWithoutWinPrize: MutableList<WheelPrize>) {


        // The three branches produce the other sectors: a longer content list gives its first 11
        // matches, a list of exactly 12 gives every non-won entry, and a shorter list is padded
        // with random repeats. An empty or null list adds nothing.
        val wheelContentSize = wheelContents?.size ?: 0
        if (wheelContentSize != 0) {
            if (wheelContentSize > 12) {
                var i = 0
                // Scans from index 0 until 11 non-won entries are collected; if the list runs out
                // first, get throws and initWheel's catch shows the error dialog.
                do {
                    if (wheelContents?.get(i)?.prizeType != wonPrize?.type) {
                        val wheelContentItem = wheelContents?.get(i)
                        wheelPrizesWithoutWinPrize.add(
                                WheelPrize(
                                        wheelContentItem?.prizeImageForWheel?.getStringByLanguage(
                                                language) ?: "",
                                        Color.parseColor(wheelContentItem?.startColor),
                                        Color.parseColor(wheelContentItem?.endColor)))
                    }
                    i++
                } while (wheelPrizesWithoutWinPrize.size < 11)
            } else if (wheelContentSize == 12) {
                // With exactly one entry of the won type this gives exactly 11; any extra entries
                // are ignored by shuffleWheelPrizes.
                wheelContents?.forEach { wheelContentItem ->
                    if (wheelContentItem.prizeType != wonPrize?.type) {
                        wheelPrizesWithoutWinPrize.add(
                                WheelPrize(
                                        wheelContentItem.prizeImageForWheel?.getStringByLanguage(
                                                language) ?: "",
                                        Color.parseColor(wheelContentItem.startColor),
                                        Color.parseColor(wheelContentItem.endColor)))
                    }
                }
            } else {
                // Takes every non-won entry, then adds random entries so the count reaches at
                // least 11.
                wheelContents?.forEach { wheelContentItem ->
                    if (wheelContentItem.prizeType != wonPrize?.type) {
                        wheelPrizesWithoutWinPrize.add(
                                WheelPrize(
                                        wheelContentItem.prizeImageForWheel?.getStringByLanguage(
                                                language) ?: "",
                                        Color.parseColor(wheelContentItem.startColor),
                                        Color.parseColor(wheelContentItem.endColor)))
                    }
                }
                // Too few contents: fill the rest with randomly repeated ones
                for (j in wheelContentSize - 1..11) {
                    // The loop runs 13 - size times. Example: with 5 contents, one of them the won
                    // type, 4 + 8 = 12 are collected. Random picks may repeat entries or include
                    // the won prize's type.
                    val nextInt = Random.nextInt(wheelContentSize)
                    val wheelContentItem = wheelContents?.get(nextInt)
                    wheelPrizesWithoutWinPrize.add(
                            WheelPrize(
                                    wheelContentItem?.prizeImageForWheel?.getStringByLanguage(
                                            language) ?: "",
                                    Color.parseColor(wheelContentItem?.startColor),
                                    Color.parseColor(wheelContentItem?.endColor)))
                }
            }
        }

    }

    /**
     * beginDelayedTransition must be called before the visibility changes so the Fade animates
     * them over 600 ms.
     */
    private fun fadeInWheelViews() {
        val fade = Fade().apply {
            duration = 600
            addTarget(binding.loyaltyWheelLogo)
            addTarget(binding.loyaltyWheelDescriptionText)
            addTarget(binding.spinTheWheelBtn)
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {}

                // Spinning becomes possible only after the logo, text and button have finished
                // appearing.
                override fun onTransitionEnd(transition: Transition) {
                    binding.apply {
                        loyaltyWheelOfFortuneView.isEnabled = true
                        spinTheWheelBtn.isEnabled = true
                    }
                }

                override fun onTransitionCancel(transition: Transition) {}

                override fun onTransitionPause(transition: Transition) {}

                override fun onTransitionResume(transition: Transition) {}
            })
        }
        TransitionManager.beginDelayedTransition(binding.root, fade)
        binding.loyaltyWheelLogo.visibility = View.VISIBLE
        binding.loyaltyWheelDescriptionText.visibility = View.VISIBLE
        binding.spinTheWheelBtn.visibility = View.VISIBLE
    }


    /**
     * Shown on back press before a spin. Yes discards the won prize's spin, if it has an id, and
     * closes the whole activity; No only closes the dialog.
     */
    private fun showDiscardDialog() {
        MaterialDialog.Builder(requireContext()).apply {
            title(R.string.discard_spinning_title_txt)
            content(R.string.discard_spinning_details_txt)
            positiveText(R.string.yes_btn)
            onPositive { dialog, which ->
                getWonPrize()?.id?.let {
                    viewModel.discardSpin(it)
                }
                dialog.dismiss()
                requireActivity().finish()
            }
            negativeText(R.string.no_btn)
            onNegative { dialog, _ ->
                dialog.dismiss()
            }
            // Unlike the error dialogs, this one can be dismissed by tapping outside it, which
            // keeps the user on the wheel.
            cancelable(true)
            titleGravity(GravityEnum.START)
            contentGravity(GravityEnum.START)
            buttonsGravity(GravityEnum.START)
            contentColorRes(R.color.loyalty_txt_blue)
            titleColorRes(R.color.loyalty_txt_blue)
            dividerColorRes(R.color.loyalty_txt_blue)
            positiveColorRes(R.color.loyalty_txt_blue)
            negativeColorRes(R.color.loyalty_txt_blue)
            typeface("pffutura_neu_semi_bold_regular.otf", "pffutura_neu_book.otf")
            show()
        }
    }

    /**
     * Used for both view model errors. It cannot be cancelled, so the user must either leave,
     * which finishes the activity, or run retryMethod.
     */
    private fun showRetryDialog(retryMethod: Runnable) {
        MaterialDialog.Builder(requireContext()).apply {
            title(R.string.error)
            content(R.string.generic_error)
            positiveText(R.string.dismiss)
            onPositive { dialog, which ->
                dialog.dismiss()
                requireActivity().finish()
            }
            negativeText(R.string.retry)
            onNegative { dialog, which ->
                dialog.dismiss()
                retryMethod.run()
            }
            cancelable(false)
            titleGravity(GravityEnum.START)
            contentGravity(GravityEnum.START)
            buttonsGravity(GravityEnum.START)
            contentColorRes(R.color.loyalty_txt_blue)
            titleColorRes(R.color.loyalty_txt_blue)
            dividerColorRes(R.color.loyalty_txt_blue)
            positiveColorRes(R.color.loyalty_txt_blue)
            negativeColorRes(R.color.loyalty_txt_blue)
            typeface("pffutura_neu_semi_bold_regular.otf", "pffutura_neu_book.otf")
            show()
        }
    }

    /**
     * Shown when building the wheel throws. The retry button only shows this same dialog again,
     * and the dismiss button finishes the activity.
     */
    private fun showGenericErrorDialog() {
        MaterialDialog.Builder(requireContext()).apply {
            title(R.string.error)
            content(R.string.generic_error)
            positiveText(R.string.dismiss)
            onPositive { materialDialog, _ ->
                materialDialog.dismiss()
                requireActivity().finish()
            }
            negativeText(R.string.retry)
            onNegative { materialDialog, _ ->
                materialDialog.dismiss()
                showGenericErrorDialog()
            }
            cancelable(false)
            titleGravity(GravityEnum.START)
            contentGravity(GravityEnum.START)
            buttonsGravity(GravityEnum.START)
            contentColorRes(R.color.loyalty_txt_blue)
            titleColorRes(R.color.loyalty_txt_blue)
            dividerColorRes(R.color.loyalty_txt_blue)
            positiveColorRes(R.color.loyalty_txt_blue)
            negativeColorRes(R.color.loyalty_txt_blue)
            typeface("pffutura_neu_semi_bold_regular.otf", "pffutura_neu_book.otf")
            show()
        }
    }

    /**
     * Turns the winning sector into a target angle, builds the pointer and wheel animations with
     * the same 8000 ms duration, and starts both together. wheelAnimation and pointerAnimation
     * must be built before the two startAnimation calls.
     */
    private fun startSpin(winSectorIndex: Int, winSectorExtraDegrees: Int) {
        // Sectors are 30 degrees apart, so the angle counts 12 - index sectors past a 240-degree
        // base. Example: index 3 gives 9 sectors, so targetDegrees = 240 + 270 = 510.
        val wheelToSector = 12 - winSectorIndex
        val wheelFromDegree = 0f
        val sectorDegrees = 30f
        val targetDegrees = 240 + wheelToSector * sectorDegrees
        val wheelTotalRotations = 8 + Random.nextInt(1)
        // Full turns plus the offset that brings the winning sector under the pointer
        val wheelToDegree = wheelFromDegree + 360 * wheelTotalRotations + targetDegrees + winSectorExtraDegrees
        // With 8 full turns, index 3 and extra 10, wheelToDegree = 2880 + 510 + 10 = 3400. Full
        // turns do not change where the wheel stops, only how far it spins.
        val spinAnimationDuration = 8000L
        createWheelAnimation(
                spinAnimationDuration,
                wheelToDegree,
                sectorDegrees,
                winSectorExtraDegrees)
        createSpinAnimation(
                spinAnimationDuration,
                wheelFromDegree,
                wheelToDegree,
                winSectorExtraDegrees)
        // Starting the wheel animation makes it initialized, which the back handler then checks.
        binding.loyaltyWheelOfFortuneView.startAnimation(wheelAnimation)
        binding.pointerImage.startAnimation(pointerAnimation)
    }

    /**
     * Slides the wheel, title and pointer down together from viewHeight above over 2000 ms. The
     * content is made visible when the animation starts, and the background swap and fade-in
     * happen when it ends.
     */
    private fun animateWheelIn(viewHeight: Int) {
        val wheelAnimator = ObjectAnimator.ofFloat(
                binding.loyaltyWheelOfFortuneView,
                "translationY",
                -viewHeight.toFloat(),
                0f
        )
        val wheelTitleAnimator =
                ObjectAnimator.ofFloat(
                        binding.wheelTitle,
                        "translationY",
                        -viewHeight.toFloat(),
                        0f
                )
        val pointerImageAnimator =
                ObjectAnimator.ofFloat(
                        binding.pointerImage,
                        "translationY",
                        -viewHeight.toFloat(),
                        0f)

        val animatorSet = AnimatorSet().apply {
            duration = 2000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The content stays hidden until the slide starts, so it is not seen in its
                    // final place first.
                    binding.wheelContent.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // Only after the slide-in are the background drawable and the fading controls
                // shown.
                override fun onAnimationEnd(animation: Animator) {
                    applyWheelBackground()
                    fadeInWheelViews()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
            play(wheelAnimator)
                .with(wheelTitleAnimator)
                .with(pointerImageAnimator)
        }
        animatorSet.start()
    }

    /**
     * Locks both spin inputs and shows the progress overlay until spinStarted or an error arrives;
     * the request is sent only when the won prize and its id are non-null.
     */
    private fun spin() = binding.apply {
        spinTheWheelBtn.isEnabled = false
        loyaltyWheelOfFortuneView.isClickable = false
        progressBar.visibility = View.VISIBLE
        progressBarBackground.visibility = View.VISIBLE
        getWonPrize()?.id?.let {
            viewModel.spinWheel(it)
        }
    }

    // Places the won prize at the chosen sector and the shuffled others around it
    private fun shuffleWheelPrizes(wheelPrizesWithoutWinPrize: MutableList<WheelPrize>,
                                   winPrizeModel: WheelPrize): List<WheelPrize> {
        // Shuffles the non-won list in place, then fills slots 0..11, putting the won model at
        // winSectorIndex and the others in shuffled order. Fewer than 11 others throws, which
        // initWheel's catch handles.
        val newList = mutableListOf<WheelPrize>()
        var prizesCount = 0
        wheelPrizesWithoutWinPrize.shuffle()
        repeat(12) { index ->
            if (index == winSectorIndex) {
                // add(index, ...) always appends here, because index equals the list size on every
                // pass.
                newList.add(index, winPrizeModel)
            } else {
                newList.add(index, wheelPrizesWithoutWinPrize[prizesCount])
                prizesCount++
            }

        }
        return newList
    }


    /**
     * Read from dialogs and click handlers so that all of them use the current won prize.
     */
    fun getWonPrize(): Prize? = wonPrize
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val wheelAnimation = getWheelAnimation()
                // Once the spin animation has been initialized, back is ignored, so the spin
                // cannot be left halfway; before that, back asks whether to discard.
                if (wheelAnimation != null && wheelAnimation.isInitialized) return
                showDiscardDialog()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Logs a visit on every resume, including returns from the background, not only the first
     * display.
     */
    override fun onResume() {
        val uuid = preferencesHelper.uuid
        AnalyticsLogger.logEvent(activity, "LOYALTY", "FUN_WHEEL_VISITED", AnalyticsParams.create(uuid))
        super.onResume()
    }
    /**
     * The order matters: language and the manager data must be ready before initWheel builds the
     * sectors, and the observers and click listeners are attached afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        language = preferencesHelper.getString("LANGUAGE")
        loadWheelData()
        initWheel()
        observeViewModel()
        setSpinClickListeners()
    }

    /**
     * These accessors are used inside the animation listeners and the back handler to read the
     * current animation objects.
     */
    fun getPointerAnimation(): RotateAnimation? = pointerAnimation
    fun getWheelAnimation(): RotateAnimation? = wheelAnimation

    /**
     * Inflated from the fragment's layoutInflater for BaseBindingFragment to hold as binding.
     */
    override fun inflateBinding() = FragmentLoyaltyWheelBinding.inflate(layoutInflater)
}
