package com.lanvovo.dashi.home_app.main;

/**
 * What the home listens for when the IM server puts the user offline (logged in elsewhere); its
 * name tags the forced logout (ImMessageHandler).
 */
interface ForceOfflineListener {
}
