package com.net.meetu.redirect.resolverC.uiface;

import androidx.fragment.app.FragmentActivity;

/**
 * 女用户的钱包（我的 → 我的钱包） (being joined: the wallet and withdrawal issue; its handler is EarningsHandler)
 */
public class my_aidou_nvhao_01182 extends FragmentActivity {
}
