def remote = { String... args -> (['git', '-C', new File(basedir, '../deploy-remote.git').path] + args.toList()).execute().text }
assert remote('show', 'develop:pom.xml').contains('<version>1.0.1-SNAPSHOT</version>')
assert remote('log', '-1', '--format=%s', 'develop').trim() == 'Increasing version post release'
assert new File(basedir, 'repo/it/deploy/1.0.0-SNAPSHOT').list().any { it.endsWith('.jar') }
assert !new File(basedir, '.git/config').text.contains('it-secret')
