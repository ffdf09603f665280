/*
 * A marker type with no members, used as a key for looking modules up by type.
 */
package com.q2.module_interfaces

interface DeviceSecurityModule
