/*
 * Shows the sound table for a language taken from the navigation arguments and plays a sound when
 * an entry is tapped. inOnCreateView decodes the JSON string args.soundTables into a list of
 * SoundTable. It then feeds that list to a SoundTableAdapter with this fragment as the click
 * callback, and shows or hides views depending on whether the list is empty. Taps reach
 * onItemClick, which hands the entry to the view model's playSound. The cancel area, the got-it
 * button and the system back press each navigate up.
 */
package com.velvemex.nkenne.fragments.soundTable

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.SoundTable
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.koinDI.soundTableFragmentModule
import com.velvemex.nkenne.util.SingleItemCallback
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.core.module.Module

class SoundTableFragment : MainMVVMNavigationFragment<SoundTableFragmentViewModel>(SoundTableFragmentViewModel::class),SingleItemCallback<SoundTable> {

    /**
     * navArgs reads the fragment's arguments lazily on first access, which happens in
     * inOnCreateView.
     */
    private val args by navArgs<SoundTableFragmentArgs>()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_sound_table
    }

    override fun registerModule(): Module {
        return soundTableFragmentModule
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FrameLayout>(R.id.fragment_sound_table_cancel_image_layout).setOnClickListener {
            navigateUp()
        }

        // This callback is tied to the view lifecycle, so it is removed when the view is destroyed. remove()
        // after the first back press stops it from firing again later.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            this@SoundTableFragment.navigateUp()
            remove()
        }

        view.findViewById<MaterialButton>(R.id.fragment_sound_table_got_it_button).setOnClickListener{
            navigateUp()
        }

    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

        // Decoding throws if soundTables is not valid JSON for a list of SoundTable. An empty JSON
        // array yields an empty list.
        val soundTables = Json.decodeFromString(ListSerializer(SoundTable.serializer()),args.soundTables)

        val adapter = SoundTableAdapter(soundTables,this)

        // With an empty list, only the "available soon" layout is shown. With entries, the letter
        // layout and the got-it button are shown instead.
        mRootView.findViewById<View>(R.id.fragment_sound_table_letter_layout).visible(soundTables.isNotEmpty())
        mRootView.findViewById<View>(R.id.fragment_sound_table_page_available_soon_layout).visible(soundTables.isEmpty())
        mRootView.findViewById<View>(R.id.fragment_sound_table_got_it_button).visible(soundTables.isNotEmpty())

        mRootView.findViewById<RecyclerView>(R.id.fragment_sound_table_recycler_view).adapter = adapter

        // Both texts insert args.language into a formatted string resource.
        mRootView.findViewById<MaterialTextView>(R.id.fragment_sound_table_language_name_text_view).text = getString(R.string.language_soundtable,args.language)

        mRootView.findViewById<MaterialTextView>(R.id.fragment_sound_table_letter_language_text_view).text = getString(R.string.language_letter_slash,args.language)

    }

    override fun onItemClick(t: SoundTable) {
        viewModel.playSound(t)
    }


}
