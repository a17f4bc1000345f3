/*
 * Shows the social network names held by the view model in a list. Tapping a name opens
 * SelectImageTypeActivity with that name as the "socialMediaName" extra. The activity itself
 * serves as the adapter's click callback.
 */
package com.syvonia.photo.resizer.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.syvonia.photo.resizer.R
import com.syvonia.photo.resizer.ui.adapters.MenuAdapterSelectSocialNetwork
import com.syvonia.photo.resizer.ui.viewmodels.BaseViewModel
import com.syvonia.photo.resizer.ui.viewmodels.ViewModelFactory
import com.syvonia.photo.resizer.utils.EXTRA_KEY_SOCIAL_MEDIA_NAME

import javax.inject.Inject

/**
 * Implementing OnItemClick lets the adapter report taps back to onItemClicked.
 */
class SelectSocialNetworkActivity : BaseActivity(), MenuAdapterSelectSocialNetwork.OnItemClick {
    val TAG = "SelectSocialNetwork"
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel : BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_social_network)

        // Needs the injected factory to be set before this line runs.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(BaseViewModel::class.java)
        initViews()
    }

    private fun initViews() {
        val list = viewModel.getSocialMediaName()
        val recyclerView = findViewById<RecyclerView>(R.id.rv_activity_select_social_network)
        recyclerView.setHasFixedSize(true)

        // The activity is passed twice: once as the context and once as the OnItemClick listener.
        recyclerView.adapter = MenuAdapterSelectSocialNetwork(this, list, this)
        initListener()
    }

    private fun initListener() {
        findViewById<Toolbar>(R.id.toolbar_select_social_netework).setNavigationOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()

            }
        })
    }

    /**
     * The tapped name is forwarded unchanged to the next screen.
     */
    override fun onItemClicked(socialMediaName: String) {
        Log.d(TAG, "menuClicked: $socialMediaName")
        val intent = Intent(this, SelectImageTypeActivity::class.java)
        intent.putExtra(EXTRA_KEY_SOCIAL_MEDIA_NAME, socialMediaName)
        startActivity(intent)
    }
}
