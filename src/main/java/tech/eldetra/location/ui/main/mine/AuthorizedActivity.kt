/*
 * Lists the user's authorizations in a RecyclerView and lets the user delete each one after a
 * confirm dialog. onCreate wires the title bar and adapter, subscribes to the list LiveData, then
 * asks the view model to load. The adapter keeps no copy of the list: it reads the count and the
 * rows straight from the LiveData value. A delete therefore shows on screen when the view model
 * publishes a new, filtered list, which triggers a full notifyDataSetChanged.
 */
package tech.eldetra.location.ui.main.mine

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import galbedex.lib.ui.BaseBindingActivity

import tech.eldetra.location.R
import tech.eldetra.location.databinding.AuthorizeItemBinding
import tech.eldetra.location.databinding.AuthorizedActivityBinding

class AuthorizedActivity : BaseBindingActivity<AuthorizedViewModel,AuthorizedActivityBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.authorized_activity
    }

    override fun getViewModelClass() = AuthorizedViewModel::class.java

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.backIcon.setOnClickListener(::onBackClicked)
        binding.titleBar.titleText.text = "我的授权"
        binding.titleBar.root.setBackgroundColor(Color.WHITE)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = AuthorizedAdapter()
        // Every new list value, whether from the first load or a delete, redraws all rows, because
        // the view model replaces the list as a whole.
        viewModel.authorizedListLiveData.observe(this){
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        viewModel.loadAuthorizedList()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private class AuthorizeViewHolder(val itemBinding: AuthorizeItemBinding): RecyclerView.ViewHolder(itemBinding.root)

    private inner class AuthorizedAdapter: RecyclerView.Adapter<AuthorizeViewHolder>() {

        override fun onBindViewHolder(holder: AuthorizeViewHolder, position: Int) {
            // The !! holds because getItemCount returns 0 while the list is null, so no row is
            // bound then.
            holder.itemBinding.item = viewModel.authorizedListLiveData.value!![position]
            holder.itemBinding.executePendingBindings()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorizeViewHolder {
            return AuthorizeItemBinding.inflate(layoutInflater,parent,false).let { binding ->
                binding.tvDelete.setOnClickListener {
                    AlertDialog.Builder(this@AuthorizedActivity)
                        .setMessage("确定要删除此授权吗？")
                        .setPositiveButton("确定"){ _, _ ->
                            viewModel.deleteAuthorization(binding.item!!.id!!)
                        }
                        .setNegativeButton("取消", null)
                        .show()
                }
                AuthorizeViewHolder(binding)
            }
        }

        override fun getItemCount(): Int {
            // A null list, before loading or after a load that returned no data, shows zero rows.
            return viewModel.authorizedListLiveData.value?.size ?: 0
        }

    }
}
