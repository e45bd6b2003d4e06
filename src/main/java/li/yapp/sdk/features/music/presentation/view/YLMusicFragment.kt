/*
 * Shows a music album as a list. Each value of the view model's data sets the background colour
 * and a new CellAdapter over the tracks. Loading uses the url argument and starts only on first
 * creation. The view model from viewModels survives configuration changes, and its LiveData
 * replays the album to a recreated view.
 */
package li.yapp.sdk.features.music.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.databinding.CellMusicListBinding
import li.yapp.sdk.databinding.FragmentMusicBinding
import li.yapp.sdk.features.music.domain.model.YLMusicCell
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicViewModel
import li.yapp.sdk.fragment.YLBaseFragment

/** A music album: one row a track; a tap plays it. */
@AndroidEntryPoint(YLBaseFragment::class)
class YLMusicFragment : Hilt_YLMusicFragment() {
    /**
     * Scoped to this fragment, so it outlives a recreated view.
     */
    val viewModel: YLMusicViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMusicBinding.inflate(inflater, container, false)
        binding.musicList.layoutManager = LinearLayoutManager(context)
        // Observing with viewLifecycleOwner ties the observer to the current view, so an old
        // view's binding is not updated.
        viewModel.data.observe(viewLifecycleOwner) { music ->
            binding.root.setBackgroundColor(music.designConfig.backgroundColor)
            binding.musicList.adapter = CellAdapter(music.items)
        }
        // Only the first creation loads. A recreated view relies on the data the view model still
        // holds.
        if (savedInstanceState == null) reloadData()
        return binding.root
    }

    override fun reloadData() {
        // A missing argument becomes an empty url.
        viewModel.load(requireArguments().getString(ARG_URL).orEmpty())
    }

    private inner class CellAdapter(private val cells: List<YLMusicCell>) : RecyclerView.Adapter<CellHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CellHolder(CellMusicListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: CellHolder, position: Int) {
            // Giving the row a lifecycle owner lets LiveData used in its layout update the row.
            holder.binding.lifecycleOwner = viewLifecycleOwner
            holder.binding.setCell(cells[position])
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = cells.size
    }

    private class CellHolder(val binding: CellMusicListBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val ARG_URL = "url"

        /**
         * Stores the url under ARG_URL, where reloadData reads it.
         */
        fun newInstance(url: String) = YLMusicFragment().apply { arguments = Bundle().apply { putString(ARG_URL, url) } }
    }
}
