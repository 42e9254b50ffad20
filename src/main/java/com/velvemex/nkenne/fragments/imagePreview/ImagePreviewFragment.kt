/*
 * Shows one image, chosen by path, and lets the user send it back to the previous screen or
 * cancel. inOnCreateView builds the view model from the path, starts a download sized to the
 * screen width and fills the image view from the observed bitmap. onViewCreated wires up cancel,
 * back and send. Cancel and back simply navigate up.
 */
package com.velvemex.nkenne.fragments.imagePreview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getScreenWidthAndHeight
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.koinDI.getImagePreviewFragmentModule
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class ImagePreviewFragment : BaseFragment() {
    private val args: ImagePreviewFragmentArgs by navArgs()
    private lateinit var viewModel: ImagePreviewFragmentViewModel

    companion object {
        /**
         * This is a pixel threshold: when the screen height exceeds the bitmap height by at most
         * this much, the image is stretched to fill the view.
         */
        private const val LEAST_IMAGE_HEIGHT_SUBTRACTION_RESULT = 130
    }

    override fun getLayoutResId(): Int = R.layout.fragment_image_preview

    override fun registerModule(): Module = getImagePreviewFragmentModule()

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // The image path from the navigation arguments is the view model's construction parameter,
        // so the view model must exist before the download below starts.
        viewModel = getViewModel { parametersOf(args.imagePath) }

        val progressBar: CircularProgressIndicator = mRootView.findViewById(R.id.fragment_image_preview_progress_bar)
        setupProgressBar(viewModel.showHideProgressBar, progressBar)

        // If there is no activity, the size falls back to (0, 0), which the check below treats as
        // an unknown size and leaves before any download.
        val (screenWidth, screenHeight) = activity?.getScreenWidthAndHeight() ?: Pair(0, 0)
        if (screenWidth == 0 || screenHeight == 0) {
            navigateUp()
            return
        }

        viewModel.downloadBitmap(screenWidth)

        val imageView: ImageView = mRootView.findViewById(R.id.fragment_image_preview_image_view)

        observe(viewModel.bitmap) { bitmap ->
            if (bitmap == null) return@observe

            // For example, a 2000 px screen and a 1900 px bitmap leave 100, which is at most 130,
            // so FIT_XY is used; a 1000 px bitmap leaves 1000 and keeps the layout's scale type.
            if ((screenHeight - bitmap.height) <= LEAST_IMAGE_HEIGHT_SUBTRACTION_RESULT) {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
            }

            imageView.setImageBitmap(bitmap)
        }

        val nameTextView: MaterialTextView = mRootView.findViewById(R.id.fragment_image_preview_name_text_view)
        nameTextView.text = args.otherUserName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FrameLayout>(R.id.fragment_image_preview_cancel_layout).setOnClickListener {
            navigateUp()
        }

        // This callback is tied to the view lifecycle, and it also removes itself after one use.
        // Otherwise later back presses would keep being intercepted.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            remove()
        }

        view.findViewById<ImageView>(R.id.fragment_image_preview_send_image_view).setOnClickListener {
            // Without a sent bitmap, the screen closes without leaving a result for the previous
            // entry.
            if (viewModel.getSentBitmap() == null) {
                navigateUp()
                return@setOnClickListener
            }

            val navController = findNavController()
            // The path is stored on the previous entry before navigateUp, because after navigating
            // that entry is no longer the previous one.
            navController.previousBackStackEntry?.savedStateHandle?.set("image_path", args.imagePath)
            navController.navigateUp()
        }
    }
}
