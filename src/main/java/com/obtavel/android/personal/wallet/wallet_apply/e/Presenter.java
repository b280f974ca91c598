/*
 * Connects one DataSource2 to one View2. load asks the source for data and passes the result to
 * the view, and detach drops both references.
 */
package com.obtavel.android.personal.wallet.wallet_apply.e;

/**
 * M ：数据源
 * V: 展示
 */

public class Presenter<M extends DataSource2, V extends View2> {

    private M dataSource;

    private V view;

    private Presenter(M dataSource, V view) {
        this.dataSource = dataSource;
        this.view = view;
    }

    public static <M extends DataSource2, V extends View2> Presenter bind(
            M dataSource, V view
    ) {

        return new Presenter(dataSource, view);

    }

    public void load(){
        // Loading is skipped entirely once detach has cleared either reference.
        if(dataSource != null&&view!=null){

            dataSource.load(new DataSource2.Callback2() {
                @Override
                public void onResult(Object o) {
                    // Checked again because the result may arrive after detach has cleared view.
                    // Such late results are dropped.
                    if(view!=null){
                        view.showResult(o);
                    }
                }
            });
        }
    }


    public void detach(){
        dataSource = null;
        view = null;
    }
}
