/*
 * Groups Koin module definitions for the view model, the application instance, context,
 * preference, database, DAO and ad dependencies. Each single definition is built once per Koin
 * container and then shared, while viewModel goes through Koin's view model factory.
 */
package modules

import ads.AdController
import ads.AdImpl
import app.stabilizer.ContextHolder
import app.stabilizer.DatabaseHolder
import app.stabilizer.PreferenceStore
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.App
import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.database.RoomDB
import viewmodel.ViewModelImpl

object AppModules {

    val engineModule = module {
        viewModel { ViewModelImpl() }
        // The cast throws ClassCastException on first resolution if the running application is not
        // an App.
        single { androidApplication() as App }
    }

    val appModule = module {
        single { ContextHolder(androidApplication()) }
        single { PreferenceStore(androidApplication())  }
        single { DatabaseHolder(androidApplication()) }
    }

    val repositoryModule = module {
        // Only the DAO is registered, not the database, so injecting RoomDB itself will not
        // resolve.
        single { RoomDB.getDatabase(androidApplication()).getDao() }
    }

    val analyticsModule = module {
        // Bound as AdController, so injection must request that type, not AdImpl.
        single<AdController>{ AdImpl(androidApplication()) }
    }

}
