package com.obtavel.android.personal.personalmain;

import com.obtavel.android.personal.personalmain.api.ApiUrls;

/**
 * The personal page URLs under the name that the beans and presenters call them by; they are the
 * ones of ApiUrls.
 */
public class PersonalMainApi extends ApiUrls {
}
