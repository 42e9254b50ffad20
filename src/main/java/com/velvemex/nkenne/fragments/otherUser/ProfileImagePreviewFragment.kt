/*
 * Shows one profile photo full screen, with a close button that returns to the previous screen.
 * The photo path comes from the photoPath navigation argument and is loaded with Glide into the
 * image view. An animated yellow, white and green spinner is shown while the image loads, and
 * default_avatar is shown if loading fails. onCreateView creates the view binding, and
 * onViewCreated then uses it to set up the image and the close button.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.velvemex.nkenne.R
import com.velvemex.nkenne.databinding.FragmentProfileImagePreviewBinding

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"

class ProfileImagePreviewFragment : Fragment() {
    private lateinit var binding: FragmentProfileImagePreviewBinding
    private val args:ProfileImagePreviewFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileImagePreviewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner must be started before it is handed to Glide as the placeholder, or it would
        // appear frozen. strokeWidth and centerRadius are in pixels.
        val circularProgressDrawable = CircularProgressDrawable(requireContext())
        circularProgressDrawable.strokeWidth = 8f
        circularProgressDrawable.centerRadius = 40f
        circularProgressDrawable.setColorSchemeColors(
            Color.YELLOW,
            Color.WHITE,
            Color.GREEN
        )
        circularProgressDrawable.start()
        // args is read lazily from the fragment's arguments the first time it is accessed here.
        Glide.with(requireContext())
            .load(args.photoPath)
            .placeholder(circularProgressDrawable)
            .error(R.drawable.default_avatar)
            .into(binding.ivProfile)
        binding.ivClose.setOnClickListener {
            // Popping the back stack returns to whichever destination opened the preview, not to a
            // fixed screen.
            findNavController().popBackStack()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ProfileImagePreviewFragment()
    }
}
