/*
 * Shows saved records as a two-column grid. On view creation it sets the toolbar title and gives
 * the RecyclerView a RecordAdapter, together with a span lookup that reads that same adapter. It
 * then loads videos from the DAO off the main thread and submits the filtered list back on the
 * main thread. The progress view stays visible until that load finishes.
 */
package video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments

import app.ui.adapters.RecordAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import items.HeaderItem
import org.koin.android.ext.android.inject
import state.ToolbarState
import app.stabilizer.DatabaseHolder
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.databinding.FragmentRecordsBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecordsFragment : BaseFragment() {

    private val binding: FragmentRecordsBinding by viewBinding(CreateMethod.INFLATE)
    private val databaseHolder: DatabaseHolder by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        viewModel.route.value = ToolbarState.Titled("Gallery")

        // Two spans per row, so ordinary entries pair up side by side while RecordsSpanSizeLookup
        // widens headers to both spans.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        val adapter = RecordAdapter(requireActivity() as AppCompatActivity)
        layoutManager.spanSizeLookup = RecordsSpanSizeLookup(adapter)

        binding.recyclerGallery.layoutManager = layoutManager
        binding.recyclerGallery.adapter = adapter

        binding.progress.isVisible = true

        // Uses the view lifecycle's scope, so the query is cancelled if the view is destroyed. The
        // database read and the File.exists checks run on the IO dispatcher.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Only records whose result file is still on disk are listed
            val currentList = databaseHolder.database.getDao().getVideos().filter {
                File(it.resultPath).exists()
            }
            // The adapter and views are touched only after switching to Main. For example, five
            // stored records with two result files deleted submit three items and keep the empty
            // view hidden.
            withContext(Dispatchers.Main) {
                adapter.submitList(currentList)
                binding.progress.isVisible = false
                binding.empty.isVisible = currentList.isEmpty()
            }
        }
    }

    /**
     * Must wrap the same adapter the RecyclerView uses, because it sizes each position from that
     * adapter's entries.
     */
    class RecordsSpanSizeLookup(private val adapter: RecordAdapter) :
        GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Headers take the whole row
            return when (adapter.entries[position]) {
                is HeaderItem -> 2
                else -> 1
            }
        }
    }
}
